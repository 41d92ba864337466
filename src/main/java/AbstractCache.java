/**
 * The base of CacheCleaner: the last key and value looked up, the entry slots, whether they are
 * empty, the flushes pending and the floor that allows one.
 */
public abstract class AbstractCache implements Releasable {
    static Object lastKey;
    static Object lastValue;

    Object[] entries = new Object[CacheLimits.MAX_COUNT];
    boolean empty;
    int pendingCount;
    int floor;

    /**
     * Empties the entry slots.
     */
    void flush() {
        for (int i = 0; i < entries.length; i++) {
            entries[i] = null;
        }
    }

    /**
     * Forgets the last lookup and takes the cache as empty until a held entry says otherwise.
     */
    public void releaseResources() {
        lastKey = null;
        lastValue = null;
        empty = true;
    }

    public abstract void compact();
}
