/*
 * Holds four public int bounds, start, end, min and max.
 */
package io;

public final class Range {

    public int start;
    public int end;
    public int min;
    public int max;
}
