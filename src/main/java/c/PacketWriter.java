/*
 * Base for packet writers: subclasses implement write and flush, while four shared static tables
 * are created when the class loads and can be released through clears.
 */
package c;

import app.io2.Static;

public abstract class PacketWriter {

    static {
        Static.regClass(21);
        cinitclone();
    }

    public static PacketTable headers;
    public static PacketTable frames;
    public static PacketTable sessions;
    public static PacketTable handlers;
    public static void cinitclone() {
        handlers = new PacketTable();
        frames = new PacketTable();
        sessions = new PacketTable();
        headers = new PacketTable();
    }

    /**
     * After this, all four tables stay null until cinitclone runs again.
     */
    public static void clears() {
        headers = null;
        frames = null;
        sessions = null;
        handlers = null;
    }

    public abstract void write(Packet packet);

    public abstract void flush();
}
