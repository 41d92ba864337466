package app.io;

/**
 * The name PkList gives the character name normalizer.
 */
final class StringUtil {
    static String normalize(String name) {
        return BotCommands.removeVipTag(name);
    }
}
