package app;

import java.util.Calendar;

import app.io2.TileMap;

/**
 * The clock, and the event's state: joined, finished, and busy while it runs.
 */
final class Schedule {
    static boolean joined;
    static boolean finished;
    static boolean busy;

    static int getField(int field) {
        return Calendar.getInstance().get(field);
    }

    static int mapId() {
        return TileMap.mapID;
    }
}
