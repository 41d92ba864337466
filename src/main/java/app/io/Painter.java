/*
 * Wraps a Graphics to draw images and reads image sizes for layout.
 */
package app.io;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Draws on the canvas's Graphics.
 */
public final class Painter {
    public final Graphics g;

    public Painter(Graphics g) {
        this.g = g;
    }

    public void drawImage(Image image, int x, int y, int anchor) {
        // Anchor 0, which MenuCommand.render passes, becomes TOP|LEFT; other anchors such as 3
        // pass through unchanged.
        g.drawImage(image, x, y, anchor == 0 ? Graphics.TOP | Graphics.LEFT : anchor);
    }

    public static int imageWidth(Image image) {
        return image.getWidth();
    }

    public static int imageHeight(Image image) {
        return image.getHeight();
    }
}
