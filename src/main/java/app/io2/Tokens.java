package app.io2;

/**
 * The suffix that marks an entry GameSettings.readEntry loads.
 */
final class Tokens {
    static String suffix = " adv";
}
