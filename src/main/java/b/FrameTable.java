/*
 * Holds a Frame array sized by type code (0: 8, 1: 18, 2: 10, 3: 2); any other code leaves it
 * null.
 */
package b;

public final class FrameTable
{
    public Frame[] frames;
    
    public FrameTable(final int type) {
        if (type == 0) {
            this.frames = new Frame[8];
        }
        if (type == 1) {
            this.frames = new Frame[18];
        }
        if (type == 2) {
            this.frames = new Frame[10];
        }
        if (type == 3) {
            this.frames = new Frame[2];
        }
    }
}
