package app.io2;

/**
 * The name AutoFlipper gives the map change.
 */
final class MapManager {
    static void moveToMap(int mapId) {
        Service.getInstance().changeMap(mapId, 0);
    }
}
