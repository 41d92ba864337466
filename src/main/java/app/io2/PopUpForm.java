package app.io2;

/**
 * The name the PK list menu gives the info message.
 */
final class PopUpForm {
    static void show(String text) {
        GameScreen.showMessage(text);
    }
}
