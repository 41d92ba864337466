import app.io2.GameScreen;

/**
 * The name BlockList gives the info message.
 */
final class Notice {
    static void show(String text) {
        GameScreen.showMessage(text);
    }
}
