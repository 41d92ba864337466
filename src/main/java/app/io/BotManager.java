package app.io;

import app.io2.AutoConfig;

/**
 * The names AutoTradeBot gives the auto manager: telling a bot the code of the trade to come, and
 * going back to the auto before.
 */
final class BotManager {
    static void saveBotValue(String name, String code) {
        AutoConfig.notifyBot(name, code);
    }

    static void restoreTask() {
        AutoConfig.restorePreviousAuto();
    }
}
