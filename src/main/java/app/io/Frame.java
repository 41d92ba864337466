/*
 * Holds one timed entry whose type comes from a shared static table by index, plus a cursor, a tag
 * and a delay in whole seconds.
 */
package app.io;

import app.io2.Static;

public final class Frame {

    public static OffsetEntry entry[];

    public short tag;
    public int cursor3;
    public OffsetEntry type;
    public int delay;

    static {
        Static.regClass(26);
        cinitclone();
    }

    public Frame(byte index, int cursor3, int millis, short tag) {
        this.type = entry[index];
        this.cursor3 = cursor3;
        // Integer division truncates: 2500 ms gives 2, and anything under 1000 gives 0.
        this.delay = millis / 1000;
        this.tag = tag;
    }

    public static void cinitclone() {
    }

    public static void clears() {
        entry = null;
    }

}
