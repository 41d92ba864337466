import app.io.BotCommands;

/**
 * The name GroupFilterScreen gives the character name normalizer.
 */
final class Strings {
    static String normalize(String name) {
        return BotCommands.removeVipTag(name);
    }
}
