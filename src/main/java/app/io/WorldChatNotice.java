package app.io;

/**
 * Whether the world chat's lines stay off the screen's messages.
 */
public final class WorldChatNotice {
    public static boolean muted;
}
