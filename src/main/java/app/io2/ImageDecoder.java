package app.io2;

import javax.microedition.lcdui.Image;

public final class ImageDecoder {
    /**
     * The image in the bytes, or null when there are none or they hold no image.
     */
    public static Image decode(byte[] data) {
        try {
            return Image.createImage(data, 0, data.length);
        } catch (Exception e) {
            return null;
        }
    }
}
