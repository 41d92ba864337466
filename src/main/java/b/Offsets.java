package b;

public final class Offsets {

    public int base;
    public int size;
    
    public int offset;
    public int length;
    public int flags = 0;
    public int extra = 0;

    public Offsets() {
        offset = 0;
	length = 0;
    }

    /**
     * Offset and length are stored unchecked, and flags and extra stay zero.
     */
    public Offsets(int offset, int length) {
        this.offset = offset;
        this.length = length;
    }
}
