package app.io2;

/**
 * Where a Record comes from; DEFAULT is the one a Record given only a name takes.
 */
public final class Source {
    public static final Source DEFAULT = new Source();
}
