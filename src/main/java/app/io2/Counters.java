package app.io2;

/**
 * Holds exactly three counts, all zero at start; valid indexes are 0 to 2.
 */
public final class Counters
{

    /**
     * the counts of each counter
     */
    public int[] counts = new int [3];

}
