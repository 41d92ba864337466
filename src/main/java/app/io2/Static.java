package app.io2;

import java.util.Vector;

/**
 * Records the ids of the classes that have cinitclone() and clears().
 */
public final class Static {
    private static final Vector classIds = new Vector();

    public static void regClass(int id) {
        classIds.addElement(Integer.valueOf(id));
    }
}
