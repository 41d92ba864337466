package app.io;

import app.io2.Rms;

public final class ItemInfo {
    /** Show the refine level of items. */
    public static boolean showRefine = Rms.loadInt("isShowTL") == 1;
}
