package c;

/**
 * The name PkOptions gives the text wrapper for its labels.
 */
final class LabelParser {
    static String[] parse(String text, int width) {
        return NameParser.parse(text, width);
    }
}
