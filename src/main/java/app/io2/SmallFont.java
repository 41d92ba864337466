package app.io2;

import javax.microedition.lcdui.Font;

/**
 * The small font: how wide a text is in it, and a text cut to a width.
 */
public final class SmallFont {
    public static final Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);

    public static int stringWidth(String text) {
        return font.stringWidth(text);
    }

    /**
     * The longest start of the text that is at most width pixels wide.
     */
    public static String truncate(String text, int width) {
        int end = text.length();
        while (end > 0 && font.substringWidth(text, 0, end) > width) {
            end--;
        }
        return text.substring(0, end);
    }
}
