package app.io2;

/**
 * The account the login thread signs in with, from the settings.
 */
public final class Network {
    public static void refresh() {
        Session.account = System.getProperty("game.account", "player");
        Session.token = System.getProperty("game.token", "");
    }
}
