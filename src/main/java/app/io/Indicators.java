package app.io;

/**
 * The names OffsetTask gives the language pages.
 */
final class Indicators {
    static final LanguagePage defaultIndicator = Config.secondary;
    static final LanguagePage languageIndicator = Config.fallback;

    static void refresh() {
        Config.loadPrimary();
    }
}
