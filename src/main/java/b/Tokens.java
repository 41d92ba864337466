package b;

/**
 * The suffix that marks a text AppConfig.showEntry shows, as the start-up prefs use it.
 */
final class Tokens {
    static final String suffix = app.io2.Tokens.suffix;
}
