package app;

/**
 * The names Part and PageLabels give the option text ("#" replaced by the value), and the label
 * TimeHelper shows for a time it doesn't know.
 */
final class Labels {
    static final String unknownLabel = "Không rõ";

    static String format(String text, String pattern, String value) {
        return app.io2.StringUtil.replace(text, pattern, value);
    }

    static String join(String text, String pattern, String value) {
        return app.io2.StringUtil.replace(text, pattern, value);
    }
}
