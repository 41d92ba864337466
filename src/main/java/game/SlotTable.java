/*
 * Allocates an empty slot array whose length is chosen by a kind code.
 */
package game;

public final class SlotTable {
    public Slot[] slots;
    
    /**
     * Kinds 0 to 3 give lengths 8, 18, 10 and 2; any other kind leaves slots null.
     */
    public SlotTable(int kind) {
        if (kind == 0) {
            slots = new Slot[8];
        }
        if (kind == 1) {
            slots = new Slot[18];
        }
        if (kind == 2) {
            slots = new Slot[10];
        }
        if (kind == 3) {
            slots = new Slot[2];
        }
    }

}
