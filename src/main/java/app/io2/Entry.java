/*
 * Holds one record in public fields that the constructor fills, plus two range tests on size that
 * callers can use to classify it.
 */
package app.io2;

public final class Entry {
    
    public short offset, count, length;
    public byte size, type, level;
    public boolean enabled;
    public String title, label;
    
    public Entry(short offset, byte size, byte type, String title, String label, byte level, short count, short length, boolean enabled) {
        this.offset = offset;
        this.size = size;
        this.type = type;
        this.title = title;
        this.label = label;
        this.level = level;
        this.count = count;
        this.length = length;
        this.enabled = enabled;
        
    }
    
    /**
     * True for 0 through 15 inclusive; any negative size fails.
     */
    public final boolean isSizeLow() {
        return this.size >= 0 && this.size <= 15;
    }
    
    /**
     * True only for 23, 24 or 25.
     */
    public final boolean isSizeHigh() {
        return this.size >= 23 && this.size <= 25;
    }
}
