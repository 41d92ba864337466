package app.io2;

/**
 * The npcs of every map by id, from the server's tables (message 7).
 */
public final class NpcRegistry {
    public static NpcInfo[] npcs = new NpcInfo[0];
}
