/*
 * Holds a count and two Segment arrays, public and left at 0 and null until assigned.
 */
package app.io2;

public final class SegmentTable {
public int size;
public Segment[] first;
public Segment[] second;
}
