/*
 * Runs an automatic item upgrade loop one step per call of run, at most once every 500 ms. It
 * picks a bag item through the enabled corner filters, then upgrades it until isFinished reports
 * it done or the player's yen is below the cost. While short of the needed percentage, a tick only
 * tallies the stone points the bag can supply against the UpgradeInfo requirement. Once the tally
 * reaches that percentage, a later tick moves the item, an optional protection item and the stones
 * into the CombinePanel and sends the combine request. The stonePoints and stoneCount fields carry
 * the tally between ticks, and AutoManager stops the task when the item is finished, unaffordable
 * or short of stones.
 */
package c;

import app.io2.CombinePanel;
import app.io2.Item;

import java.util.Vector;

public final class AutoSmash extends BaseTask {

    /**
     * Item being upgraded; it is null until run picks one from the bag, and it is set back to null
     * when a stone shortfall stops the task.
     */
    Item targetItem;
    public boolean advancedMode;
    public boolean checkBottomLeft;
    /**
     * Time of the last step that did any work; run does nothing until 500 ms have passed since it.
     */
    private long lastTickMillis;
    public boolean useProtection;
    /**
     * With the default 0, any item of template type 0 to 9 already counts as finished, because its
     * level is always at least 0.
     */
    public int targetLevel;
    int stoneCount;
    private boolean hasPendingFrame;
    /**
     * Cap on how many stones one combine may take, set to 18 by the constructor.
     */
    private int slotLimit;
    private boolean cancelled = false;
    public boolean checkTopLeft;
    /**
     * Sum of CombinePanel.stoneValues for the stones counted or placed so far, compared as
     * stonePoints * 100 / required against the percent from UpgradeInfo.
     */
    int stonePoints;
    public boolean checkTopRight;
    /**
     * Only ever compared with -1 here; the constructor and the shortfall reset both set it to -1.
     */
    public int lastResult;
    public boolean done;

    public AutoSmash() {
        this.targetLevel = 0;
        this.useProtection = false;
        this.advancedMode = false;
        this.hasPendingFrame = false;
        this.checkTopLeft = false;
        this.checkTopRight = false;
        this.checkBottomLeft = false;
        this.lastResult = -1;
        this.done = false;
        this.targetItem = null;
        this.stonePoints = 0;
        this.slotLimit = 18;
        this.stoneCount = 0;
    }

    // True when the item can no longer be (or need not be) upgraded towards the target level.
    public final boolean isFinished(Item item) {
        boolean finished = false;
        if (item.template.type >= 0 && item.template.type <= 9) {
            // For example, with targetLevel 10, an item at level 10 is finished, and so is an item
            // at level 6 whose getMaxLevel() is 8, since it can never reach 10; items of other
            // template types never count as finished.
            if (item.level >= this.targetLevel || item.getMaxLevel() < this.targetLevel) {
                finished = true;
            }
        }
        return finished;
    }

    @Override
    public final void run() {
        if (System.currentTimeMillis() - this.lastTickMillis >= 500L) {
            this.lastTickMillis = System.currentTimeMillis();

            if (Popup.current != null) {
                // a popup blocks the screen, close it first
                Popup.close();
            } else if (this.targetItem == null) {
                // pick the first item that matches one of the enabled filters
                for (int i = 0; i < Player.getMe().arrItemBag.length; i++) {
                    Item slot = Player.getMe().arrItemBag[i];
                    if (slot != null) {
                        // Bag order decides which item is taken, and within one slot the top-left
                        // filter wins over top-right and bottom-left. If no slot matches,
                        // targetItem stays null and the scan repeats on the next tick.
                        if (this.checkTopLeft && slot.isTopLeft()) { this.targetItem = slot; return; }
                        if (this.checkTopRight && slot.isTopRight()) { this.targetItem = slot; return; }
                        if (this.checkBottomLeft && slot.isBottomLeft()) { this.targetItem = slot; return; }
                    }
                }
            } else if (this.isFinished(this.targetItem)) {
                AutoManager.stopAuto();
            } else {
                // Built again from targetItem on every tick, so required, cost and percent follow
                // the item as it changes between combines.
                UpgradeInfo entry = new UpgradeInfo(this.targetItem);
                int required = entry.required;
                int cost = entry.cost;
                int percent = entry.percent;

                if (cost > Player.getMe().yen) {
                    AutoManager.stopAuto();
                } else if (this.stonePoints * 100 / required >= percent) {
                    // The tally from the counting branch is dropped here, because the combine path
                    // below counts again while it actually removes stones, so no stone is counted
                    // twice.
                    this.stoneCount = 0;
                    this.stonePoints = 0;
                    // At -1 the item is upgraded by bag index through Service.upgrade; any other
                    // value takes the combine panel path instead.
                    if (this.lastResult == -1) {
                        if (Player.getMe().arrItemBag[this.targetItem.index] != null) {
                            CombinePanel.itemIndex = this.targetItem.index;
                            Service.getInstance().upgrade(this.targetItem.index);
                        }
                    } else {
                        Vector vec = new Vector();
                        if (this.targetItem != null) {
                            if (ScreenManager.isShowing(ScreenManager.upgradeScreen)) {
                                if (!CombinePanel.hasSelectedItem()) {
                                    // put the item into the combine panel first
                                    CombinePanel.setTab(6);
                                    if (this.advancedMode) {
                                        CombinePanel.getView().setState(31);
                                    } else {
                                        CombinePanel.getView().setState(10);
                                    }
                                    CombinePanel.selectedItem = this.targetItem;
                                    // Emptying the bag slot keeps the later protection and stone
                                    // scans from picking up the item being upgraded.
                                    Player.getMe().arrItemBag[this.targetItem.index] = null;
                                } else {
                                    if (this.useProtection) {
                                        // add the first protection item that fits the selected item's level
                                        for (int a = 0; a < Player.getMe().arrItemBag.length; a++) {
                                            Item bagSlot = Player.getMe().arrItemBag[a];
                                            if (bagSlot != null) {
                                                boolean matched;
                                                // The break keeps only the first matching bag item.
                                                // At levels that no case covers, such as 8 or 12, no
                                                // protection item is added and the combine goes
                                                // ahead without one.
                                                switch (bagSlot.template.id) {
                                                    case 242: matched = CombinePanel.selectedItem.level > 4 && CombinePanel.selectedItem.level < 8; break;
                                                    case 284: matched = CombinePanel.selectedItem.level > 8 && CombinePanel.selectedItem.level < 12; break;
                                                    case 285: matched = CombinePanel.selectedItem.level == 13; break;
                                                    case 475: matched = CombinePanel.selectedItem.level == 15; break;
                                                    case 1339: matched = CombinePanel.selectedItem.level == 17; break;
                                                    case 1340: matched = CombinePanel.selectedItem.level == 19; break;
                                                    default: matched = false; break;
                                                }
                                                if (matched) {
                                                    CombinePanel.itemIndex = bagSlot.index;
                                                    // It is added before any stone, so the protection
                                                    // item ends up in slots[0].
                                                    vec.addElement(bagSlot);
                                                    Player.getMe().arrItemBag[a] = null;
                                                    break;
                                                }
                                            }
                                        }
                                    }

                                    // add stones, grouped by template id, until the required percentage is met
                                    for (int col = 0; col < 12; col++) {
                                        Vector column = new Vector();
                                        for (int j = 0; j < Player.getMe().arrItemBag.length; j++) {
                                            Item bagSlot = Player.getMe().arrItemBag[j];
                                            // Stones are template type 26 with ids 0 to 11, taken
                                            // in ascending id order and, within one id, in bag
                                            // order.
                                            if (bagSlot != null && bagSlot.template.type == 26 && bagSlot.template.id == col) {
                                                column.addElement(bagSlot);
                                            }
                                        }

                                        // The loop stops at whichever comes first: the percentage
                                        // is met, 18 stones are taken, or this id runs out. For
                                        // example, with required 200 and percent 50, stones worth
                                        // 40 each give 20, then 40, then 60 percent, so three are
                                        // added.
                                        while (!column.isEmpty() && this.stonePoints * 100 / entry.required < percent && this.stoneCount < this.slotLimit) {
                                            Item bagSlot = (Item) column.elementAt(0);
                                            column.removeElementAt(0);
                                            if (bagSlot != null) {
                                                vec.addElement(bagSlot);
                                                Player.getMe().arrItemBag[bagSlot.index] = null;
                                                this.stonePoints += CombinePanel.stoneValues[bagSlot.template.id];
                                                this.stoneCount++;
                                            }
                                        }
                                    }

                                    for (int k = 0; k < vec.size(); k++) {
                                        // Only the first vec.size() entries are overwritten; later
                                        // entries of CombinePanel.slots keep what they already
                                        // held.
                                        CombinePanel.slots[k] = (Item) vec.elementAt(k);
                                    }

                                    vec.removeAllElements();
                                    Service.getInstance().combine(CombinePanel.selectedItem, CombinePanel.slots, this.advancedMode);
                                    // The counters are reset so the next tick starts a fresh tally
                                    // after this combine.
                                    this.stonePoints = 0;
                                    this.stoneCount = 0;
                                }
                            } else {
                                // upgrade screen not shown: use item 37 or 35 to get there
                                Item bagSlot = Player.findItem(37);
                                // If neither item is in the bag, the panel, menu and confirm calls
                                // and a 100 ms pause run before item 35 is looked up once more. If
                                // it is still missing, nothing is used and a later tick tries
                                // again.
                                Item found = bagSlot;
                                if (bagSlot == null) {
                                    Item fallback = Player.findItem(35);
                                    found = fallback;
                                    if (fallback == null) {
                                        CombinePanel.open(4, 0, 0);
                                        Service.getInstance().openMenu(9, 6, 1);
                                        InputHandler.confirm();
                                        Util.sleep(100L);
                                        found = Player.findItem(35);
                                    }
                                }
                                if (found != null) {
                                    Service.getInstance().useItem(found.index, 5);
                                    ScreenManager.refresh();
                                }
                            }
                        }
                    }
                } else {
                    // count the stone points available in the bag
                    for (int col = 0; col < 12; col++) {
                        Vector column = new Vector();
                        for (int j = 0; j < Player.getMe().arrItemBag.length; j++) {
                            Item bagSlot = Player.getMe().arrItemBag[j];
                            if (bagSlot != null && bagSlot.template.type == 26 && bagSlot.template.id == col) {
                                column.addElement(bagSlot);
                            }
                        }

                        // This loop selects stones the same way as the combine path but only
                        // counts them: the bag slots stay filled, so this tick only decides
                        // whether enough stones exist.
                        while (!column.isEmpty() && this.stonePoints * 100 / entry.required < percent && this.stoneCount < this.slotLimit) {
                            Item bagSlot = (Item) column.elementAt(0);
                            column.removeElementAt(0);
                            if (bagSlot != null) {
                                this.stonePoints += CombinePanel.stoneValues[bagSlot.template.id];
                                this.stoneCount++;
                            }
                        }
                    }

                    // This is reached only when every stone id ran out, or 18 stones were counted,
                    // before the percentage was met.
                    if (this.stonePoints * 100 / entry.required < percent) {
                        // not enough stones: stop and reset the combine state
                        this.stonePoints = 0;
                        this.stoneCount = 0;
                        AutoManager.stopAuto();
                        CombinePanel.itemIndex = CombinePanel.selectedItem.index;
                        Service.getInstance().selectItem(CombinePanel.selectedItem.index);
                        AutoManager.autoSmash.lastResult = -1;
                        AutoManager.autoSmash.stonePoints = 0;
                        AutoManager.autoSmash.stoneCount = 0;
                        // Clearing the target and the panel selection means the next start picks
                        // an item from the bag afresh.
                        AutoManager.autoSmash.targetItem = null;
                        CombinePanel.selectedItem = null;
                        CombinePanel.getView().reset();
                    }
                }
            }
        }
    }

    @Override
    public final String toString() {
        // The label is fixed and carries none of the task's state.
        return "Auto Đập Đồ";
    }
}
