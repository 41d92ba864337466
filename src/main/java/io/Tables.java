package io;

/**
 * The upgrade tables by level: for weapons, clothes and jewellery, the stone points an upgrade
 * asks and its yen; and the percent of the points to put in. They are the server's data tables:
 * entry 0 holds the six weapon, clothes and jewellery arrays, entry 1 the percents and the
 * stones' points.
 */
public final class Tables {
    public static int[] weaponPoints = new int[0];
    public static int[] weaponYen = new int[0];
    public static int[] clothesPoints = new int[0];
    public static int[] clothesYen = new int[0];
    public static int[] jewelleryPoints = new int[0];
    public static int[] jewelleryYen = new int[0];
    public static int[] percents = new int[0];
}
