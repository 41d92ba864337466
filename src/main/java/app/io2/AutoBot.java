/*
 * Automatically trades coins to a queue of named characters, one at a time, while the player is
 * alive and standing in the map and zone saved by start. For each target, update sends it a
 * notice, walks until within 50 units of it and, once the botReady flag has been set elsewhere,
 * invites it to trade and locks in a random coin amount. botNames and botCoins are parallel
 * queues, and every path that finishes, skips or abandons a target removes the head of both. The
 * static fields contacted, botReady and coins carry one attempt's progress across update calls.
 * When the queue is empty, reset runs and either the previous routine is restored or the current
 * one is cleared.
 */
package app.io2;

import java.util.Hashtable;
import java.util.Random;

public final class AutoBot
        extends AutoBase {

    /**
     * Targets still to trade with, in order; the first element is the current target.
     */
    private static MyVector botNames;
    private static boolean contacted;
    /**
     * Names already notified in this run, so each target is notified only once; start replaces it.
     */
    private static Hashtable contactedBots;
    public static boolean botReady;
    private static MyVector botCoins;
    /**
     * Coin amount for the current trade; -1 means none drawn yet, so the amount is drawn once and
     * kept across update calls.
     */
    private static int coins;
    private long lastInviteTime;
    /**
     * Time of the first notice or the last invite; the two-second timeout is measured from here.
     */
    private long contactTime;

    static {
        Static.regClass(27);
        cinitclone();
    }

    /**
     * Sets the initial static state; the static block calls it.
     */
    public static void cinitclone() {
        contactedBots = new Hashtable<>();
        botReady = false;
        botNames = new MyVector();
        botCoins = new MyVector();
        coins = -1;
        contacted = false;
    }

    /**
     * Replaces both queues and clears the per-attempt flags; contactedBots is left untouched.
     */
    public static void reset() {
        botNames.removeAllElements();
        botCoins.removeAllElements();
        botNames = new MyVector();
        botCoins = new MyVector();
        coins = -1;
        contacted = false;
        botReady = false;
    }

    // Random value between the two bounds, inclusive; the bounds may be given in any order
    private static int randomBetween(
            int max, int min) {
        // update calls randomBetween(11, 119), so max 11 and min 119 are swapped and nextInt(109)
        // + 11 yields 11 to 119; equal bounds give nextInt(1), which returns that bound.
        if (max <= min) {
            int tmp = max;
            max = min;
            min = tmp;
        }

        return new Random().nextInt(max - min + 1) + min;
    }

    @Override
    public final void update() {
        // While the player is dead, nothing else runs; revival only happens when autoRevive is on.
        if (AutoBase.isDead(Char.getMyChar())) {
            if (Char.autoRevive) {
                revive(true);
            }
        } else if (savedMapId == TileMap.mapID
                && savedZoneId == TileMap.zoneID) {
            if (botNames.size() > 0) {
                String botName = (String) botNames.firstElement();
                // Drawn on every update but sent only with the first notice to this target.
                int code = randomBetween(11, 119);
                Char botChar = GameScr.findCharByName(botName);
                // The target is not in the map, so it is dropped from both queues and the next
                // update moves on to the next name.
                if (botChar == null) {
                    GameScr.showMessage(new StringBuffer("Không tìm thấy Ingame: ")
                            .append(botName).append(" có trong map").toString());
                    botNames.removeElementAt(0);
                    botCoins.removeElementAt(0);
                } else {
                    if (GameScreen.isTrading) {
                        if (coins < 0) {
                            coins = randomBetween(BotConfig.xuMin, BotConfig.xuMax);
                        }
                        // Caps the amount at what the player holds: a draw of 500 with 300 held
                        // trades 300.
                        if (Char.getMyChar().xu < coins) {
                            coins = Char.getMyChar().xu;
                        }
                        GameScr.getTrade().coinTrade = coins;
                        System.out.println(new StringBuffer("Xu vào bot: ").append(botName).append(" là: ")
                                .append(coins)
                                .toString());
                        // Twelve empty slots, so the locked offer holds only coins.
                        GameScreen.tradeItems = new Item[12];
                        Service.gI().tradeLock(GameScr.getTrade().coinTrade, GameScreen.tradeItems);
                        GameScr.getTrade().state = 1;
                        long lockTime = System.currentTimeMillis();
                        // Wait a moment while the trade is open, then accept it and wait for it to close
                        do {
                            if (System.currentTimeMillis() - lockTime >= 1100L) {
                                Service.gI().tradeAccept();
                                GameScr.getTrade().state = 1;
                                while (GameScreen.isTrading) {
                                    Util.sleep(200L);
                                }
                                Util.sleep(500L);
                                GameScr.showMessage(new StringBuffer("Đã giao dịch xong Ingame: ")
                                        .append(botName).append(" với số xu: ")
                                        .append(coins)
                                        .toString());
                                contacted = false;
                                botReady = false;
                                coins = -1;
                                botNames.removeElementAt(0);
                                botCoins.removeElementAt(0);
                                return;
                            }
                            Util.sleep(100L);
                        } while (GameScreen.isTrading);
                        // Reached when the trade closes within 1100 ms of locking; the target
                        // stays queued, and later updates go back to the invite path for it.
                        return;
                    }
                    // First visit to this target: send the notice with the code and start the
                    // timeout.
                    if (!contactedBots.containsKey(botName)) {
                        AutoConfig.notifyBot(botName, String.valueOf(code));
                        contactedBots.put(botName, 1);
                        contactTime = System.currentTimeMillis();
                        contacted = true;
                    }
                    // Invites require both coordinates to be within 50 units of the target;
                    // otherwise the player walks toward it.
                    if (((Integer) contactedBots.get(botName)).intValue() != 0) {
                        if (Math.abs(botChar.cx - Char.getMyChar().cx) <= 50
                                && Math.abs(botChar.cy - Char.getMyChar().cy) <= 50) {
                            // botReady is set outside this class. Sending an invite consumes it and
                            // gives the bot two seconds to take it; invites are spaced at least
                            // 1100 ms apart.
                            if (System.currentTimeMillis() - lastInviteTime >= 1100L
                                    && botReady) {
                                Service.gI().tradeInvite(botChar.charID);
                                GameScr.showMessage(new StringBuffer("Mời giao dịch: ")
                                        .append(botChar.cName)
                                        .toString());
                                lastInviteTime = System.currentTimeMillis();
                                contactTime = lastInviteTime;
                                botReady = false;
                            }
                            // No answer from the bot in time: give up and move on to the next one
                            if (System.currentTimeMillis() - contactTime >= 2000L
                                    && !botReady
                                    && contacted) {
                                contacted = false;
                                botReady = false;
                                coins = -1;
                                botNames.removeElementAt(0);
                                botCoins.removeElementAt(0);
                                GameScr.showMessage(new StringBuffer("Giao dịch với: ")
                                        .append(botChar.cName)
                                        .append(" lỗi, chuyển bot tiếp theo").toString());
                            }
                        } else {
                            // Repeats on each update until the player is within range.
                            Char.moveMyCharTo(botChar.cx, botChar.cy);
                        }
                    }
                }
            } else {
                // Queue exhausted: clear state and hand control back.
                reset();
                if (AutoConfig.previousAuto != null) {
                    AutoConfig.restorePreviousAuto();
                    GameScr.showMessage("Đã auto hết ds bot, quay lại chờ lệnh");
                } else {
                    GameScr.showMessage("Đã auto hết ds bot");
                    AutoConfig.currentAuto = null;
                }
            }
        } else {
            // Away from the saved spot, travel back to it before doing anything else.
            goToMap(savedMapId, savedZoneId, -1, -1);
        }
    }

    /**
     * Records the current map and zone as the working place. The queues are filled only when
     * empty, so a restart keeps the targets that remain.
     */
    public final void start() {
        super.init();
        savedMapId = TileMap.mapID;
        savedZoneId = TileMap.zoneID;
        if (botNames.size() <= 0) {
            for (int i = 0; i < ListData.accounts.size(); i++) {
                String name = (String) ListData.accounts.elementAt(i);
                // secondList must be at least as long as accounts and must hold Integers.
                int amount = (Integer) ListData.secondList.elementAt(i);
                botNames.addElement(name);
                botCoins.addElement(amount);
            }
        }
        // A fresh table means every remaining target is notified again after a restart.
        contactedBots = new Hashtable<>();
    }

    @Override
    public final String toString() {

        return "Auto đặt bot";
    }

    /**
     * Leaves the queues and contactedBots null, so cinitclone must run before start or update are
     * used again.
     */
    public static void clears() {
        botNames = null;
        contacted = false;
        contactedBots = null;
        botReady = false;
        botCoins = null;
        coins = 0;
    }
}
