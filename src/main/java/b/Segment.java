/*
 * Groups an index into the tables' offsets with related objects; currentValue reads that slot's
 * extra.
 */
package b;

public final class Segment {
   
    public Tables tables;
    public int offset;
    public Entries entries;
    public boolean flag;
    public Cache cache;


    public final int currentValue() {
        return tables.offsets[offset].extra;
    }
}
