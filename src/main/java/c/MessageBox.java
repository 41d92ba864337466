package c;

import app.io2.GameScreen;

/**
 * The name this package gives the info message.
 */
final class MessageBox {
    static void show(String text) {
        GameScreen.showMessage(text);
    }
}
