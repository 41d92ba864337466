package app;

/**
 * The suffix that marks a word StartupPrefs.delayAfterSpace shows, as the start-up prefs use it.
 */
final class Config {
    static final String EXT = app.io2.Tokens.suffix;
}
