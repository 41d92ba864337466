package app.io2;

import javax.microedition.lcdui.Displayable;

/**
 * The name SettingsForm gives the screen it goes back to: the canvas.
 */
final class MainScreen {
    static Displayable getScreen() {
        return GameCanvas.instance;
    }
}
