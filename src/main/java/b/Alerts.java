package b;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Display;

import app.io2.GameCanvas;
import app.io2.GameMidlet;
import app.io2.GameScreen;

/**
 * The info message of the forms: it goes to the map's message line and, while a form or list is
 * up, into an alert over it, so that a refusal is seen while the form stays.
 */
public final class Alerts {
    /** The last alert raised over a form or list. */
    private static Alert raised;

    public static void show(String text) {
        GameScreen.showMessage(text);
        Display display = Display.getDisplay(GameMidlet.instance);
        if (display.getCurrent() != GameCanvas.instance) {
            raised = new Alert(null, text, null, null);
            raised.setTimeout(2000);
            display.setCurrent(raised);
        }
    }

    /**
     * Called as the canvas is shown: an alert that the form's own going back to the canvas put
     * away at once is shown again, over the canvas.
     */
    public static void showAgain() {
        Display display = Display.getDisplay(GameMidlet.instance);
        if (raised != null && display.getCurrent() == raised) {
            display.setCurrent(raised);
            raised = null;
        }
    }
}
