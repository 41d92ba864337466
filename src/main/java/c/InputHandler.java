package c;

import app.io2.GameCanvas;

/**
 * Confirms what the screen asks: closes the popup and the open dialog.
 */
final class InputHandler {
    static void confirm() {
        Popup.close();
        GameCanvas.endDialog();
    }
}
