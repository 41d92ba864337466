package app.io;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * A font that draws text left (0), right (1) or centred (2) on a point.
 */
public final class Fonts {
    public static final Fonts regular = new Fonts(Font.getDefaultFont());

    public final Font font;

    private Fonts(Font font) {
        this.font = font;
    }

    public void drawString(Painter painter, String text, int x, int y, int align) {
        int anchor = align == 2 ? Graphics.HCENTER : align == 1 ? Graphics.RIGHT : Graphics.LEFT;
        painter.g.setFont(font);
        painter.g.drawString(text, x, y, anchor | Graphics.TOP);
    }
}
