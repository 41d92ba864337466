/*
 * Works through a queue of character names in one saved map and zone. For each name it walks next
 * to that character, sends a trade invite and, once a trade window is open, offers a random coin
 * amount capped at its own balance, confirms, and removes the entry. The queues, per-name flags
 * and per-trade values are static and shared by every instance. start() records the map and zone
 * and fills the queues; update() is then called repeatedly, returns to the saved map when
 * elsewhere, and when the queue is empty resets state and either restores the previous task or
 * clears the current auto.
 */
package app.io;

import app.io2.AutoBase;
import app.io2.AutoConfig;
import app.io2.AutoTask;
import app.io2.BotConfig;
import app.io2.Char;
import app.io2.GameScreen;
import app.io2.Item;
import app.io2.ListData;
import app.io2.MyVector;
import app.io2.Static;
import app.io2.TileMap;

import java.util.Hashtable;
import java.util.Random;

public final class AutoTradeBot extends AutoBase {
    /**
     * Index-aligned with pendingAmounts: entries are added together in start() and removed
     * together at index 0.
     */
    private static MyVector pendingNames;
    private static boolean tradeStarted;
    /**
     * Maps a name to 1 once it has been processed; it is replaced with an empty table on every
     * start().
     */
    private static Hashtable startedNames;
    public static boolean inviteReady;
    private static MyVector pendingAmounts;
    /**
     * -1 means no amount has been chosen yet for the current trade; any other value is reused
     * until a trade finishes or times out.
     */
    private static int coinAmount;
    private long lastInviteTime;
    /**
     * Start of the two-second timeout window, set on first reaching a name and again on each
     * invite.
     */
    private long tradeStartTime;

    static {
        Static.regClass(27);
        // Puts all shared state in its initial form when the class loads.
        cinitclone();
    }

    public static void cinitclone() {
        startedNames = new Hashtable<>();
        inviteReady = false;
        pendingNames = new MyVector();
        pendingAmounts = new MyVector();
        coinAmount = -1;
        tradeStarted = false;
    }

    /**
     * startedNames is left untouched here, so names already processed stay marked until the next
     * start().
     */
    public static void reset() {
        pendingNames.removeAllElements();
        pendingAmounts.removeAllElements();
        pendingNames = new MyVector();
        pendingAmounts = new MyVector();
        coinAmount = -1;
        tradeStarted = false;
        inviteReady = false;
    }

    // Bounds may be given in either order; they are swapped so that max is the larger one.
    private static int randomBetween(int max,
            int min) {
        if (max <= min) {
            int tmp = max;
            max = min;
            min = tmp;
        }
        // Example: randomBetween(11, 119) swaps to max=119, min=11, then nextInt(109)+11 gives
        // 11..119 inclusive; equal bounds always return that bound.
        return new Random().nextInt(max - min + 1) + min;
    }

    @Override
    public final void update() {
        if (AutoTask.isDead(Char.myChar())) {
            if (Char.autoRevive) {
                revive(true);
            }
        } else if (savedMapId
                == TileMap.mapID
                && savedZoneId
                == TileMap.zoneID) {
            if (pendingNames.size()
                    > 0) {
                String botName = (String) pendingNames.firstElement();
                // Drawn on every call but only stored the first time this name is processed.
                int randomValue = randomBetween(11,
                        119);
                Char target = GameScr.findCharByName(botName);
                // A name not present in the map is dropped from both queues without waiting.
                if (target == null) {
                    GameScr.showMessage(new StringBuffer("Kh\u00f4ng t\u00ecm th\u1ea5y Ingame: ")
                            .append(botName).append(" c\u00f3 trong map").toString());
                    pendingNames.removeElementAt(0);
                    pendingAmounts.removeElementAt(0);
                } else {
                    // With a trade window open, this branch blocks the calling thread until the
                    // trade closes.
                    if (GameScreen.isTrading) {
                        if (coinAmount
                                < 0) {
                            // Bounds may be in either order because randomBetween swaps them.
                            coinAmount = randomBetween(BotConfig.xuMin,
                                    BotConfig.xuMax);
                        }
                        // Example: a chosen 500 with a balance of 300 offers 300.
                        if (Char.myChar().xu
                                < coinAmount) {
                            coinAmount = Char.myChar().xu;
                        }
                        GameScr.getTradePanel().coinTrade = coinAmount;
                        System.out.println(new StringBuffer("Xu v\u00e0o bot: ").append(botName).append(" l\u00e0: ")
                                .append(coinAmount)
                                .toString());
                        // A new array of 12 null slots, so the offer carries coins and no items.
                        GameScreen.tradeItems = new Item[12];
                        Service.getInstance()
                                .sendTradeItems(GameScr.getTradePanel().coinTrade,
                                GameScreen.tradeItems);
                        GameScr.getTradePanel().state = 1;
                        long sentAt = System.currentTimeMillis();
                        // Confirm the trade after a short delay, then wait until the trade window closes.
                        do {
                            if (System.currentTimeMillis() - sentAt >= 1100L) {
                                Service.getInstance()
                                        .confirmTrade();
                                GameScr.getTradePanel().state = 1;
                                while (GameScreen.isTrading) {
                                    Utils.sleep(200L);
                                }
                                Utils.sleep(500L);
                                GameScr.showMessage(new StringBuffer("\u0110\u00e3 giao d\u1ecbch xong Ingame: ")
                                        .append(botName).append(" v\u1edbi s\u1ed1 xu: ")
                                        .append(coinAmount)
                                        .toString());
                                tradeStarted = false;
                                inviteReady = false;
                                coinAmount = -1;
                                pendingNames.removeElementAt(0);
                                pendingAmounts.removeElementAt(0);
                                return;
                            }
                            Utils.sleep(100L);
                        } while (GameScreen.isTrading);
                        return;
                    }
                    // A name listed twice skips this block the second time, so tradeStarted stays
                    // false and the timeout below does not fire for it.
                    if (!startedNames.containsKey(botName)) {
                        BotManager.saveBotValue(botName,
                                String.valueOf(randomValue));
                        startedNames.put(botName,
                                1);
                        tradeStartTime = System.currentTimeMillis();
                        tradeStarted = true;
                    }
                    // The value is present here because the block above stores it for any new
                    // name.
                    if (((Integer) startedNames.get(botName))
                            .intValue() != 0) {
                        // Invites only within 50 units on both axes; otherwise the character walks
                        // toward the target.
                        if (Math.abs(target.cx
                                - Char.myChar().cx)
                                <= 50
                                && Math.abs(target.cy
                                - Char.myChar().cy)
                                <= 50) {
                            // Invites are spaced at least 1100 ms apart and need inviteReady to be
                            // true; each invite clears the flag.
                            if (System.currentTimeMillis()
                                    - lastInviteTime
                                    >= 1100L
                                    && inviteReady) {
                                Service.getInstance()
                                        .tradeInvite(target.charID);
                                GameScr.showMessage(new StringBuffer("M\u1eddi giao d\u1ecbch: ")
                                        .append(target.cName)
                                        .toString());
                                lastInviteTime = System.currentTimeMillis();
                                // Restarts the timeout so the two seconds count from this invite.
                                tradeStartTime = lastInviteTime;
                                inviteReady = false;
                            }
                            // Two seconds after first reaching this name or after the last invite,
                            // with no trade open, the entry is dropped and the next bot is tried.
                            if (System.currentTimeMillis()
                                    - tradeStartTime
                                    >= 2000L
                                    && !inviteReady
                                    && tradeStarted) {
                                tradeStarted = false;
                                inviteReady = false;
                                coinAmount = -1;
                                pendingNames.removeElementAt(0);
                                pendingAmounts.removeElementAt(0);
                                GameScr.showMessage(new StringBuffer("Giao d\u1ecbch v\u1edbi: ")
                                        .append(target.cName)
                                        .append(" l\u1ed7i, chuy\u1ec3n bot ti\u1ebfp theo").toString());
                            }
                        } else {
                            Char.moveTo(target.cx,
                                    target.cy);
                        }
                    }
                }
            } else {
                // Clears the per-trade state and queues before deciding what runs next.
                reset();
                if (AutoConfig.previousAuto
                        != null) {
                    BotManager.restoreTask();
                    GameScr.showMessage("\u0110\u00e3 auto h\u1ebft ds bot, quay l\u1ea1i ch\u1edd l\u1ec7nh");
                } else {
                    GameScr.showMessage("\u0110\u00e3 auto h\u1ebft ds bot");
                    AutoConfig.currentAuto = null;
                }
            }
        } else {
            goToMap(savedMapId,
                    savedZoneId,
                    -1, -1);
        }
    }

    /**
     * Queues are filled only when empty, so a queue left unfinished by an earlier run resumes
     * instead of being rebuilt.
     */
    public final void start() {
        super.init();
        savedMapId = TileMap.mapID;
        savedZoneId = TileMap.zoneID;
        if (pendingNames.size()
                <= 0) {
            for (int i = 0; i
                    < ListData.accounts.size(); i++) {
                String name = (String) ListData.accounts.elementAt(i);
                // ListData.secondList must hold an Integer at every index used for accounts, or
                // the cast or lookup fails.
                int amount = (Integer) ListData.secondList.elementAt(i);
                pendingNames.addElement(name);
                pendingAmounts.addElement(amount);
            }
        }
        // Clearing the table lets every queued name be processed again, including saving a new
        // value through BotManager.
        startedNames = new Hashtable<>();
    }

    @Override
    public final String toString() {
        return "Auto \u0111\u1eb7t bot";
    }

    /**
     * Leaves the queues and name table null, so cinitclone() must run before reset(), start() or
     * update() use them again.
     */
    public static void clears() {
        pendingNames = null;
        tradeStarted = false;
        startedNames = null;
        inviteReady = false;
        pendingAmounts = null;
        coinAmount = 0;
    }
}
