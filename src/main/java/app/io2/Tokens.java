package app.io2;

/**
 * The suffix that marks an entry GameSettings.readEntry loads.
 */
public final class Tokens {
    public static final String suffix = " adv";
}
