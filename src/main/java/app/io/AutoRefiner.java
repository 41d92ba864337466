/*
 * Automates gem upgrading in the bag: each tick() call, at most once every 200 ms, picks a type 34
 * gem as the upgrade target, finds another level 1 gem to use as material, and sends an upgrade
 * request through Service. The selection and materials live in the static CombinePanel fields, so
 * they are shared with the rest of the client. pickMode decides whether the target is bag slot 0
 * or findBest(). toString() builds the status text and also requests the shown item's data.
 */
package app.io;

import app.io2.Char;
import app.io2.CombinePanel;
import app.io2.Item;

public final class AutoRefiner extends RefineTask
{
    /**
     * Defaults to 0 (bag slot 0); getDescription and toString treat any non-zero value like 1.
     */
    private int pickMode = 0;
    /**
     * Earliest time the next tick() may act; starting at construction time lets the first call act
     * at once.
     */
    private long lastTick;
    public int targetLevel;
    
    public AutoRefiner() {
        this.targetLevel = 2;
        this.lastTick = System.currentTimeMillis();
    }
    
    // Highest-level gem (type 34) below level 10 in the bag; ties go to the larger option 104 value.
    private static Item findBest() {
        Item best = null;
        int i = 0;
        while (i < Char.getMyChar().arrItemBag.length) {
            final Item item = Char.getMyChar().arrItemBag[i];
            // next starts as best, so a slot that is empty or not a candidate leaves the result
            // unchanged. Example: gems at levels 3, 5 (option 104 = 7) and 5 (option 104 = 10)
            // give the third one.
            Item next = best;
            if (item != null) {
                if (item.template.type == 34) {
                    if (item.level < 10) {
                        if (best == null) {
                            next = item;
                        } else if (best.level >= item.level) {
                            if (best.level == item.level) {
                                if (best.getOptionParam(104) < item.getOptionParam(104)) {
                                    next = item;
                                }
                            }
                        } else {
                            next = item;
                        }
                    }
                }
            }
            i++;
            best = next;
        }
        return best;
    }
    
    /**
     * Meant to be called repeatedly; calls before lastTick do nothing.
     */
    public final void tick() {
        if (System.currentTimeMillis() >= this.lastTick) {
            // A new target is chosen only when the current selection is empty or not a gem, so a
            // gem that has reached targetLevel stays selected and simply stops being upgraded.
            if (CombinePanel.selectedItem == null || CombinePanel.selectedItem.template.type != 34) {
                // Pick mode 0 takes bag slot 0 whatever its type, and pick mode 1 takes findBest().
                // Any other pick mode picks nothing.
                if (this.pickMode == 0) {
                    CombinePanel.selectedItem = Char.getMyChar().arrItemBag[0];
                } else if (this.pickMode == 1) {
                    final Item best = findBest();
                    if (best != null) {
                        CombinePanel.selectedItem = best;
                    }
                }
            }
            // targetLevel is the level to stop at: a gem at level 1 with the default targetLevel 2
            // is upgraded until it reaches level 2.
            if (CombinePanel.selectedItem != null && CombinePanel.selectedItem.template.type == 34 && CombinePanel.selectedItem.level < this.targetLevel) {
                // A fresh 24-slot array each pass drops any material left from the previous pass.
                CombinePanel.slots = new Item[24];
                // Use the first other level 1 gem in the bag as the material.
                for (int i = 0; i < Char.getMyChar().arrItemBag.length; i++) {
                    if (Char.getMyChar().arrItemBag[i] != null && Char.getMyChar().arrItemBag[i].index != CombinePanel.selectedItem.index && Char.getMyChar().arrItemBag[i].level == 1 && Char.getMyChar().arrItemBag[i].template.type == 34) {
                        CombinePanel.slots[0] = Char.getMyChar().arrItemBag[i];
                        break;
                    }
                }
                // The request is sent only when a material gem was found.
                if (CombinePanel.slots[0] != null && CombinePanel.slots[0].index != CombinePanel.selectedItem.index) {
                    // Logs target level and index, then material level and index, to standard
                    // output.
                    System.out.println(new StringBuffer().append(CombinePanel.selectedItem.level).append(" ").append(CombinePanel.selectedItem.index).append(" | ").append(CombinePanel.slots[0].level).append(" ").append(CombinePanel.slots[0].index).toString());
                    // The request is sent again on each 200 ms pass until the target's level
                    // reaches targetLevel.
                    Service.getInstance().upgradeItem((byte)1, null, CombinePanel.selectedItem, CombinePanel.slots);
                }
            }
            // Set after the work, so the 200 ms wait applies whether or not a request was sent.
            this.lastTick = System.currentTimeMillis() + 200L;
        }
    }
    
    public final void setPickMode(final int pickMode) {
        this.pickMode = pickMode;
    }
    
    /**
     * Mode 0 gives the slot 0 text; every other mode gives the highest-level text.
     */
    public final String getDescription() {
        if (this.pickMode == 0) {
            return "Luy\u1ec7n Ng\u1ecdc t\u1ea1i \u00f4 s\u1ed1 1 trong T\u00fai";
        } else {
            return "Luy\u1ec7n Ng\u1ecdc LV cao nh\u1ea5t trong T\u00fai";
        }
    }
    
    @Override
    public final String toString() {
        // Each call sends requestItem for the gem it reports, so rendering the text also sends a
        // request. In mode 1 findBest() rescans the bag on each of its calls, and any gem it
        // returns is already type 34.
        String s;
        if (this.pickMode == 0) {
            if (Char.getMyChar().arrItemBag[0] != null) {
                Service.getInstance().requestItem(Char.getMyChar().arrItemBag[0].itemId, Char.getMyChar().arrItemBag[0].index);
            }
            if (Char.getMyChar().arrItemBag[0] != null && Char.getMyChar().arrItemBag[0].template.type == 34) {
                s = new StringBuffer("Auto Luy\u1ec7n Ng\u1ecdc (L\u00ean +").append(this.targetLevel).append(" | Hi\u1ec7n T\u1ea1i: +").append(Char.getMyChar().arrItemBag[0].level).append(")").toString();
            } else {
                s = "Auto Luy\u1ec7n Ng\u1ecdc: Kh\u00f4ng t\u00ecm th\u1ea5y";
            }
        } else {
            if (findBest() != null) {
                Service.getInstance().requestItem(findBest().itemId, findBest().index);
            }
            if (findBest() != null && findBest().template.type == 34) {
                s = new StringBuffer("Auto Luy\u1ec7n Ng\u1ecdc (L\u00ean +").append(this.targetLevel).append(" | Hi\u1ec7n T\u1ea1i: +").append(findBest().level).append(")").toString();
            } else {
                s = "Auto Luy\u1ec7n Ng\u1ecdc: Kh\u00f4ng t\u00ecm th\u1ea5y";
            }
        }
        return s;
    }
}
