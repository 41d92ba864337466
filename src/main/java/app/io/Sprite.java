package app.io;

import javax.microedition.lcdui.Image;

public final class Sprite {

    public int width;

    private int top;

    private int left;

    public Sprite(int cursor, int cursor2) {
        // Example: cursor 2 gives top 60; cursor2 1 gives left 51.
        this.top = 12+cursor * 24;
        this.left = 24+3+24*cursor2;
    }

    private Object lookup() {
        // The key is the width as a string, so width 16 looks up "16".
        Object image = Resources.registry.find(String.valueOf(this.width));
        return (image == null) ? null : image;
    }

    public final void draw(Painter graphics) {
        if (!RenderState.disabled) {
            if (this.lookup() != null) {
                // top is passed as the x coordinate and left as y.
                graphics.drawImage((Image) this.lookup(), this.top, this.left, (33));
            }
        }
    }

}
