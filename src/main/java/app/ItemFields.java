/*
 * Holds an item's fields for other code to set and read. The constructor resets a few counters and
 * flags, and the two checks at the end test the template's type and the state.
 */
package app;

import javax.microedition.lcdui.Image;

import app.io2.ItemTemplate;

public final class ItemFields {

    public int state;
    private boolean closed = false;

    public int size;

    public Header header;
    public int cursor;
    public int mode;
    public long seekPos;
    public boolean flushed;
    public int count;
    private int pending;
    public boolean ready;
    public int capacity;
    public int bits;

    public int spanCount;
    private int limit;
    public int index;

    public Context context;

    public Image icon;

    public int length;
    public int depth;
    public int stride;
    public long baseTime;

    public boolean done;
    public boolean started;

    public ItemTemplate encoder;

    public long offset;
    public int flags;

    private long total = 0L;

    /**
     * Sets the start time, the count, the offset and two flags to zero or false.
     */
    public ItemFields() {
        baseTime = 0L;
        started = false;
        ready = false;
        count = 0;
        offset = 0L;
    }

    /**
     * Reads encoder, so encoder must be set before this is called. Type 1 counts as idle.
     */
    public final boolean isIdle() { return encoder.type == 1; }
    public final boolean isFull() { return state == 15; }

}
