import app.io2.GameScreen;

/**
 * The name SetupForm gives the info message.
 */
final class Alert {
    static void show(String text) {
        GameScreen.showMessage(text);
    }
}
