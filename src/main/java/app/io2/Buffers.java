package app.io2;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Draws an icon: the whole image, with a transform, anchored at a point. No image draws nothing.
 */
public final class Buffers {
    public static void copyInto(Graphics g, Image image, int x, int y, int transform, int anchor) {
        if (image != null) {
            g.drawRegion(image, 0, 0, image.getWidth(), image.getHeight(), transform, x, y, anchor);
        }
    }
}
