package app;

/**
 * The kinds of maps Tàn sát asks about: the villages (22, 1) are safe, and the event map (157)
 * is one whatever its zone.
 */
final class MapInfo {
    static boolean ignoresZone(int mapId) {
        return mapId == 157;
    }

    static boolean isSafe(int mapId) {
        return mapId == 22 || mapId == 1;
    }
}
