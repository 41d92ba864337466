package app.io2;

/**
 * The name the block list menu gives the name normalizer.
 */
final class TextUtil {
    static String normalize(String name) {
        return app.io.BotCommands.removeVipTag(name);
    }
}
