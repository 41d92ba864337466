/*
 * Holds int constants, a 17-row shapes table and a 17-entry palette in public static fields. The
 * static initializer fills them through cinitclone. clears resets every field to 0 or null, and a
 * later cinitclone call restores the same values.
 */
import app.io2.Static;

public final class Blocks {
    public static int
            startSize;

    public static int
            midSize;

    public static int
            highSize;

    public static int
            minSize;

    public static int
            maxSize;

    public static int[][]
            shapes;

    public static int
            bonusSize;

    public static int[]
            palette;

    public static int
            levelCap;

    public static int
            lowSize;

    static {
        Static.regClass(32);
        // The fields are filled only after the Static.regClass call has returned.
        cinitclone();
    }

    /**
     * All ten fields are reset; until cinitclone runs again, indexing shapes or palette throws
     * NullPointerException.
     */
    public static void clears() {
        maxSize = 0;
        levelCap = 0;
        minSize = 0;
        startSize = 0;
        midSize = 0;
        shapes = null;
        bonusSize = 0;
        lowSize = 0;
        palette = null;
        highSize = 0;
    }

    public static void cinitclone() {
        startSize = 17;
        midSize = 20;
        highSize = 24;
        minSize = 33;
        bonusSize = 36;
        maxSize = 40;
        lowSize = 3;
        levelCap = 6;
        // Each row holds four ints. The first column holds 0 to 16 without 12, with 0 appearing
        // twice. -1 never sits in the first column.
        shapes = new int[][] {
                new int[] { 0, 0, 0, 0 },
                new int[] { 1, 1, 1, 1 },
                new int[] { 0, 0, 0, 0 },
                new int[] { 2, 2, 2, 2 },
                new int[] { 3, 3, 3, 3 },
                new int[] { 4, -1, -1, 4 },
                new int[] { 5, 5, 5, -1 },
                new int[] { 6, 6, 6, 5 },
                new int[] { 7, 7, -1, -1 },
                new int[] { 8, 8, 8, 7 },
                new int[] { 9, -1, -1, 8 },
                new int[] { 10, -1, -1, 9 },
                new int[] { 11, -1, -1, -1 },
                new int[] { 13, 13, -1, -1 },
                new int[] { 14, 14, 14, -1 },
                new int[] { 15, 15, -1, -1 },
                new int[] { 16, 16, 16, -1 }
        };
        // A new array is built on each call, so earlier references keep the old one.
        palette = new int[] { 0x55AAEE, 0x4880F8, 0x101010, 0x1FC3F5, 0x1FC3F5, 0, 0xA0D8F8, 0x268DC6, 0x171808, 0xFFBFBC,
                0, 0x139CAA, 0x139CAA, 0, 0x4A7EB5, 0x2E100A, 0x426A84 };
    }
}
