package app.io2;

/**
 * The current map and zone.
 */
public final class TileMap {
    public static int mapID = -1;
    public static int zoneID = -1;
    public static String mapName = "";
    /** The zone list the server last sent: the characters in each zone. */
    public static byte[] zones = new byte[0];
}
