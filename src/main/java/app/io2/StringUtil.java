/*
 * Replaces every match of the pattern from left to right, never rescanning inserted replacement
 * text.
 */
package app.io2;

public final class StringUtil {
    /**
     * The text with every occurrence of the pattern replaced.
     */
    public static String replace(String text, String pattern, String replacement) {
        StringBuffer result = new StringBuffer();
        int from = 0;
        int at;
        while ((at = text.indexOf(pattern, from)) >= 0) {
            result.append(text.substring(from, at)).append(replacement);
            // Resuming after the match leaves overlaps alone, so in "aaa" the pattern "aa" matches
            // only once.
            from = at + pattern.length();
        }
        return result.append(text.substring(from)).toString();
    }
}
