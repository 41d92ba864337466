/*
 * Splits text into lines that fit a pixel width in the default font, ending a line at a newline,
 * at the last space that fits, or mid-word when no space fits; each call returns a new ChunkList.
 */
package app.io2;

import javax.microedition.lcdui.Font;

/**
 * Wraps text into lines no wider than a width, in the default font.
 */
public final class Splitter {
    public static final Splitter instance = new Splitter();

    public ChunkList split(String text, int width) {
        Font font = Font.getDefaultFont();
        ChunkList lines = new ChunkList();
        int start = 0;
        while (start < text.length()) {
            int end = start;
            int lastSpace = -1;
            while (end < text.length() && text.charAt(end) != '\n'
                    && font.substringWidth(text, start, end - start + 1) <= width) {
                if (text.charAt(end) == ' ') {
                    lastSpace = end;
                }
                end++;
            }
            if (end < text.length() && text.charAt(end) != '\n' && lastSpace > start) {
                end = lastSpace;
            }
            // When not even one character fits the width, one is taken anyway so the loop still
            // advances.
            if (end == start && text.charAt(end) != '\n') {
                end++;
            }
            lines.addElement(text.substring(start, end));
            // The space or newline a line ended on is skipped, so the next line does not start
            // with it.
            start = end < text.length() && (text.charAt(end) == ' ' || text.charAt(end) == '\n') ? end + 1 : end;
        }
        return lines;
    }
}
