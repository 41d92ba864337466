import app.io2.GameScreen;

/**
 * The name SettingsForm gives the info message.
 */
final class MessageHelper {
    static void showMessage(String text) {
        GameScreen.showMessage(text);
    }
}
