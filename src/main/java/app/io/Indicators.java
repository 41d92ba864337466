package app.io;

/**
 * The names OffsetTask gives the language pages.
 */
final class Indicators {
    static final LanguagePage defaultIndicator = Config.defaultPage;
    static final LanguagePage languageIndicator = Config.otherPage;

    static void refresh() {
        Config.hideShown();
    }
}
