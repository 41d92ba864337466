package app.io2;

/**
 * The name the bot settings and the block list give the info message.
 */
final class MessageBox {
    static void show(String text) {
        GameScreen.showMessage(text);
    }

    static void showMessage(String text) {
        GameScreen.showMessage(text);
    }
}
