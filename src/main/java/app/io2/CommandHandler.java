/*
 * Listens for commands on a text box and passes its text to the midlet only when the OK-labelled
 * command fires, then switches back to the full-screen game canvas.
 */
package app.io2;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;

public final class CommandHandler implements CommandListener {

    private GameMidlet app;
    private final TextBox textBox;

    CommandHandler(GameMidlet app, TextBox box) {
        this.app = app;
        this.textBox = box;
    }

    @Override
    public final void commandAction(Command command, Displayable displayable) {
        if (command.getLabel().equals(Labels.OK)) {
            this.app.handleInput(this.textBox.getString());
        }
        // Runs for any command, so other commands discard the typed text but still restore the
        // canvas.
        Display.getDisplay(GameMidlet.midlet).setCurrent(GameCanvas.instance);
        GameCanvas.instance.setFullScreenMode(true);
        this.app.fullScreenEnabled = true;
    }
}
