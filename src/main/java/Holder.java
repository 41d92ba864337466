/*
 * Holds one static ShortCache of Entry objects keyed by their short offset, created when the class
 * initializes; after clears(), every call here throws NullPointerException until cinitclone() runs
 * again.
 */
import app.io2.Static;

public final class Holder {
    public static ShortCache instance;

    static {
        Static.regClass(51);
        cinitclone();
    }

    // Creates the shared cache; clears() drops it again.
    public static void cinitclone() {
        instance = new ShortCache();
    }

    public static Entry get(short offset) {
        return (Entry) instance.lookup(Short.valueOf(offset));
    }

    public static void store(Entry entry) {
        // Keys by the entry's own offset so that get(entry.offset) can find it again.
        instance.put(Short.valueOf(entry.offset), entry);
    }

    public static short getValue(short offset) {
        return get(offset).value;
    }

    public static void clears() {
        instance = null;
    }
}
