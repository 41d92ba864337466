package app.io2;

/**
 * The request that waits for the login: the data tables.
 */
public final class Requests {
    public static final int pending = 6;
}
