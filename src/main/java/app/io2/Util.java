package app.io2;

public final class Util {
    public static void sleep(long millis) {
        Delay.pause(millis);
    }

    /**
     * A character name as the lists keep it: without its VIP tag.
     */
    public static String toKey(String name) {
        return app.io.BotCommands.removeVipTag(name);
    }
}
