package io;

/**
 * The upgrade tables by level: for weapons (A), clothes (B) and jewellery (C), the stone points an
 * upgrade asks (first) and its yen (second); and the share of the points to put in (third). They
 * are the server's data tables: entry 0 holds the six A, B, C arrays, entry 1 the third table and
 * the stones' points.
 */
public final class Tables {
    public static int[] firstTableA = new int[0];
    public static int[] secondTableA = new int[0];
    public static int[] firstTableB = new int[0];
    public static int[] secondTableB = new int[0];
    public static int[] firstTableC = new int[0];
    public static int[] secondTableC = new int[0];
    public static int[] thirdTable = new int[0];
}
