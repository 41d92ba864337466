package app.io;

import app.io2.Static;

/**
 * <div style="text-align: justify">
 * The {@code OffsetTable} class keeps offset entries keyed by their short key.
 * </div>
 */
public final class OffsetTable {
    /**
     * The entries, keyed by {@link Short}.
     */
    public static OffsetMap offsetValues;

    static {
      Static.regClass(51);
      cinitclone();
    }

    /**
     * Replaces the map with a fresh one, dropping all entries; call after clears before reuse.
     */
    public static void cinitclone() {
      offsetValues = new OffsetMap();
    }

    /**
     * Returns the entry stored for a given key.
     * 
     * @param key The entry key.
     * @return The entry.
     */
    public static KeyedOffset offsetOf(short key) {
        return (KeyedOffset) offsetValues.get(Short.valueOf(key));
    }

    /**
     * Stores an entry in the table under its own key.
     *
     * @param value The entry.
     */
    public static void apply(KeyedOffset value) {
        // The key is boxed as Short here and in offsetOf, so entries stored and looked up match.
        offsetValues.put(Short.valueOf(value.key), value);
    }

    /**
     * Returns the offset of the entry stored for the given key.
     *
     * @param key The entry key.
     * @return The offset of the entry.
     */
    public static short lookup(short key) {
        return offsetOf(key).offset;
    }

    /**
     * Clears the table reference.
     */
    public static void clears() {
      // Until cinitclone runs again, offsetOf, apply and lookup throw NullPointerException.
      offsetValues = null;
    }
}
