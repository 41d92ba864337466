package b;

import app.io2.GameScreen;

/**
 * The name this package gives the info message.
 */
final class Alerts {
    static void show(String text) {
        GameScreen.showMessage(text);
    }
}
