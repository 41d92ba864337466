package app.io;

import app.io2.AutoConfig;

/**
 * Starting and stopping autos from Danh Vọng, and its settings for tasks of type 4: the tickets
 * needed, and the zone to change to (0: any).
 */
public final class Auto {
    public static final Auto settings = new Auto();
    public int ticketsNeeded;
    public boolean changeZone;
    public int zone;

    public static void stop() {
        AutoConfig.stop();
    }

    /**
     * Starts Tàn sát on the mob template (-1: any) in the map and zone; with keep, the current
     * auto comes back once the fame task is done.
     */
    public static void start(int mobId, int mapId, int zoneId, boolean keep) {
        app.PacketWriter hunt = new app.PacketWriter();
        hunt.setup(mobId, mapId, zoneId);
        hunt.backWhenTaskDone = keep;
        AutoConfig.start(hunt);
    }
}
