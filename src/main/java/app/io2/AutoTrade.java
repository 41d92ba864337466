/*
 * Runs, on each call, one step of handing every bag item of a single template to a named player.
 * It first checks that the own character is available, then walks toward the partner or sends a
 * throttled trade request once within range. If a trade is open, it offers up to 12 matching items
 * and polls until the partner locks. It then confirms, clears those bag slots locally and blocks
 * until the trade closes. The lastTime field carries the request throttle across calls.
 */
package app.io2;

public final class AutoTrade extends AutoFunction {
    /**
     * Starts at 0, so the first request in range is sent at once, since the current time minus 0
     * exceeds 5000.
     */
    private long lastTime;
    private int templateId;
    private String partnerName;

    public AutoTrade(String partnerName, int templateId) {
        this.partnerName = partnerName;
        this.templateId = templateId;
    }

    @Override
    public final void execute() {
        int counter = 0;
        // While unavailable, nothing else runs; the task pauses itself only when Char.autoPause is
        // set.
        if (AutoFunction.isUnavailable(Char.myChar())) {
            if (Char.autoPause) {
                AutoFunction.setPaused(true);
            }
        } else if (Char.countItem(templateId) > 0) {
            Item[] items = new Item[12];
            Char partner = GameScr.findCharByName(partnerName);
            // If no character by that name is found, no move or request is made, but an already
            // open trade is still filled below.
            if (partner != null) {
                // Range is a box check per axis, not a distance: offsets of 40 and 45 qualify,
                // while an offset of 51 on either axis does not.
                if (Math.abs(partner.cx - Char.myChar().cx) <= 50
                        && Math.abs(partner.cy - Char.myChar().cy) <= 50) {
                    // Close enough: send a trade request at most every 5 seconds
                    if (System.currentTimeMillis() - lastTime >= 5000L) {
                        Service.getInstance().requestTrade(partner.charID);
                        lastTime = System.currentTimeMillis();
                    }
                } else {
                    Char.moveTo(partner.cx, partner.cy);
                }
            }
            if (GameScreen.isTrading) {
                int maxCount;
                // Caps at 12, the size of selected; 20 matching items gives 12 and 5 gives 5.
                if (Char.countItem(templateId) >= 12) {
                    maxCount = 12;
                } else {
                    maxCount = Char.countItem(templateId);
                }
                GameScr.getTradePanel().currentTab = 0;
                Item[] bag = Char.myChar().arrItemBag;
                Item[] selected = new Item[12];
                int slot = 0;
                int remaining = maxCount;
                int count = 0;
                // Pick up to maxCount bag items whose template id matches
                while (slot < bag.length) {
                    // The next values default to the current ones, so null, non-matching or
                    // over-cap slots leave both counters unchanged.
                    int nextRemaining = remaining;
                    int nextCount = count;
                    if (bag[slot] != null) {
                        nextRemaining = remaining;
                        nextCount = count;
                        if (bag[slot].template.id == templateId) {
                            nextRemaining = remaining;
                            nextCount = count;
                            if (remaining > 0) {
                                // count never exceeds the starting maxCount, so the index stays
                                // below 12.
                                selected[count] = bag[slot];
                                nextRemaining = remaining - 1;
                                nextCount = count + 1;
                            }
                        }
                    }
                    slot++;
                    remaining = nextRemaining;
                    count = nextCount;
                }
                // Slots past the picked items stay null in the array that is sent.
                GameScreen.tradeItems = selected;
                Service.getInstance().sendTradeItems(0, GameScreen.tradeItems);
                GameScr.getTradePanel().state = 1;
                // If trading ends before the partner locks, execute returns without confirming and
                // the bag is left as is.
                do {
                    // Once the partner has locked, wait one second and confirm
                    if (GameScr.getTradePanel().isFriendLock == 1) {
                        long startTime = System.currentTimeMillis();
                        do {
                            if (System.currentTimeMillis() - startTime >= 1000L) {
                                Service.getInstance().confirmTrade();
                                GameScr.getTradePanel().state = 1;
                                System.currentTimeMillis();
                                for (int j = counter; j < 12; j++) {
                                    if (selected[j] != null) {
                                        // After confirming, the traded items are cleared from the
                                        // local bag by their bag index, so later calls count only
                                        // what is left.
                                        int bagIndex = selected[j].index;
                                        Char.myChar().arrItemBag[bagIndex] = null;
                                    }
                                }
                                // Blocking here keeps the next call from requesting a new trade
                                // while this one is still closing.
                                while (GameScreen.isTrading) {
                                    Util.sleep(200L);
                                }
                                return;
                            }
                            Util.sleep(100L);
                        } while (GameScreen.isTrading);
                        // Reached when the trade closes during the one-second wait, with no
                        // confirm and no slots cleared.
                        return;
                    }
                    Util.sleep(100L);
                } while (GameScreen.isTrading);
            }
        } else {
            // Shown on every call once no item of the template is left.
            GameScr.showInfo("Đã giao dịch hết vp");
        }
    }

    @Override
    public final String toString() {
        return "Auto Giao Dịch";
    }
}
