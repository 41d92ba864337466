package app;

import app.io2.Service;
import app.io2.TileMap;

/**
 * An event command of the screen: it takes the player to a map (the one it is in: stay).
 */
final class ScreenCommand {
    int mapId;

    /** Stays where the player is. */
    void prepare() {
        mapId = TileMap.mapID;
    }

    /** Goes to the event map (157) and stays there; back to town once the event is finished. */
    void activate() {
        mapId = TileMap.mapID == 157 && Schedule.finished ? 22 : 157;
    }

    void run() {
        if (mapId != TileMap.mapID) {
            Service.getInstance().changeMap(mapId, 0);
        }
    }
}
