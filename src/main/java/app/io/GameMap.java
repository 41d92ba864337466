package app.io;

import app.io2.Service;

/**
 * The kinds of maps: villages (22 the home one, and 1) and schools (2, 3).
 */
public final class GameMap {
    static final int VILLAGE = 22;

    public static boolean isVillage(int mapId) {
        return mapId == VILLAGE || mapId == 1;
    }

    public static boolean isSchool(int mapId) {
        return mapId == 2 || mapId == 3;
    }

    public static void changeMap(int mapId) {
        Service.getInstance().changeMap(mapId, 0);
    }
}
