package app.io;

import javax.microedition.lcdui.Image;

/**
 * <div style="text-align: justify">
 * The {@code OffsetInfo} class stores data about an image.
 * </div>
 */
public final class OffsetInfo {
    /**
     * The image.
     */
    public Image image = null;

    /**
     * An offset value.
     */
    public long offset = 0;

    /**
     * An index.
     */
    public int index;

    /**
     * A flag byte.
     */
    public byte flag;

    /**
     * Time in milliseconds, set when the instance is created.
     */
    public long timestamp = System.currentTimeMillis();
}
