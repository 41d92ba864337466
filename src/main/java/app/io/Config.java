package app.io;

/**
 * The language pages: the default language's page, the other language's page, and the one shown.
 */
final class Config {
    /** The default language's page (stored index 0 or none). */
    static final LanguagePage defaultPage = new LanguagePage();
    /** The other language's page. */
    static final LanguagePage otherPage = new LanguagePage();
    /** The page shown, or null while none is. */
    static LanguagePage shown;

    /**
     * Takes the shown page down, before one of the pages is refreshed.
     */
    static void hideShown() {
        shown = null;
    }
}
