package c;

import app.io2.ChunkList;
import app.io2.Splitter;

/**
 * The name PkOptions gives the text wrapper for its aliases: the lines of the text no wider than
 * the width.
 */
final class NameParser {
    static String[] parse(String text, int width) {
        ChunkList lines = Splitter.instance.split(text, width);
        String[] result = new String[lines.size()];
        lines.copyInto(result);
        return result;
    }
}
