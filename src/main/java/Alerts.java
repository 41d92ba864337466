import app.io2.GameScreen;

/**
 * The name AutoFlipForm and GroupFilterScreen give the info message.
 */
final class Alerts {
    static void show(String text) {
        GameScreen.showMessage(text);
    }
}
