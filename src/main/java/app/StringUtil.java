package app;

import app.io.BotCommands;

/**
 * The name GroupFilterScreen gives the character name normalizer.
 */
final class StringUtil {
    static String normalize(String name) {
        return BotCommands.removeVipTag(name);
    }
}
