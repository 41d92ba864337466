package app.io;

import app.io2.GameScreen;

/**
 * The name PkList gives the info message.
 */
final class Dialog {
    static void show(String text) {
        GameScreen.showMessage(text);
    }
}
