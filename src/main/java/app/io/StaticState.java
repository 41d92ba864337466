/*
 * Registers with Static under 24 when the class loads. clears resets all three fields to their
 * defaults, and cinitclone does nothing.
 */
package app.io;

import app.io2.Static;

public final class StaticState {

    public static int cursor;
    public static long position;
    public static boolean ready;

    static {
        Static.regClass(24);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
        cursor = 0;
        position = 0L;
        ready = false;
    }

}
