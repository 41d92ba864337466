/*
 * Pairs an image with a long timestamp value.
 */
package app.io2;

import javax.microedition.lcdui.Image;

public final class ImageEntry {

    public long timestamp;
    public Image image;
}
