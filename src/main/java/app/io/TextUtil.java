package app.io;

public final class TextUtil {
    /**
     * A character name without its VIP tag.
     */
    public static String normalize(String name) {
        return BotCommands.removeVipTag(name);
    }

    public static String replace(String text, String pattern, String replacement) {
        return app.io2.StringUtil.replace(text, pattern, replacement);
    }
}
