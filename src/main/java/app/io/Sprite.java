/*
 * Draws an image at a grid cell, fetched from a shared registry keyed by the decimal text of
 * width, unless rendering is disabled.
 */
package app.io;

import javax.microedition.lcdui.Image;

public final class Sprite {

    public int width;

    private int x;

    private int y;

    public Sprite(int column, int row) {
        // Example: column 2 gives x 60; row 1 gives y 51.
        this.x = 12+column * 24;
        this.y = 24+3+24*row;
    }

    private Object lookup() {
        return Resources.registry.find(String.valueOf(this.width));
    }

    public final void draw(Painter painter) {
        if (!RenderState.disabled) {
            // Nothing is drawn when no image is registered under that key.
            if (this.lookup() != null) {
                painter.drawImage((Image) this.lookup(), this.x, this.y, 33);
            }
        }
    }

}
