package app.io2;

/**
 * The user id and character name the server gave at login.
 */
public final class Ids {
    public static int user;
    public static String name;
}
