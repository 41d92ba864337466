package app.io;

/**
 * Where a Token comes from; DEFAULT when none is given.
 */
public final class Origin {
    public static final Origin DEFAULT = new Origin();
}
