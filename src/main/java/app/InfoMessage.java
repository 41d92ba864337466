package app;

import app.io2.GameScreen;

/**
 * The name GroupFilterScreen gives the info message.
 */
final class InfoMessage {
    static void show(String text) {
        GameScreen.showMessage(text);
    }
}
