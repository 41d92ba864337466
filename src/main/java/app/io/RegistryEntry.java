/*
 * A data holder that the constructor fills completely, plus two inclusive range checks on width.
 * The fields stay public and mutable, so the checks read whatever width holds at the moment they
 * are called.
 */
package app.io;

public final class RegistryEntry {
    public byte level;
    public String title;
    public short offset;
    public byte width;
    public short height;
    public boolean visible;
    public String caption;
    public short count;
    public byte flags;

    /**
     * The parameter order differs from the field order: offset, width, flags, title, caption,
     * level, count, height, visible. Callers must follow this order.
     */
    public RegistryEntry(short offset, final byte width, final byte flags, final String title,
                 final String caption, final byte level, short count, final short height,
                 final boolean visible) {
        this.offset = offset;
        this.width = width;
        this.flags = flags;
        this.title = title;
        this.caption = caption;
        this.level = level;
        this.count = count;
        this.height = height;
        this.visible = visible;
    }

    /**
     * Width is a signed byte, so any negative value fails here; for example, 15 passes and 16
     * fails.
     */
    public final boolean isWidthUpTo15() {
        return width >= 0 && width <= 15;
    }

    /**
     * Both ends are included: 23, 24 and 25 pass, while 22 and 26 fail.
     */
    public final boolean isWidthBetween23And25() {
        return width >= 23 && width <= 25;
    }
}
