package app.io;

import app.io2.GameScreen;

/**
 * The name BlockListScreen gives the info message.
 */
final class Notice {
    static void show(String text) {
        GameScreen.showMessage(text);
    }
}
