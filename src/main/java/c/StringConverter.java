package c;

import app.io.BotCommands;

/**
 * The name GroupFilter gives the character name normalizer.
 */
final class StringConverter {
    static String convert(String name) {
        return BotCommands.removeVipTag(name);
    }
}
