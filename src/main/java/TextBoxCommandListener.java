/*
 * Handles commands on a text box: OK hands the typed string to the midlet's input handler, and
 * every command then returns the display to the full-screen game canvas.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;

import app.io2.GameCanvas;
import app.io2.GameMidlet;

public final class TextBoxCommandListener implements CommandListener {

    private final TextBox textBox;

    private GameMidlet handler;

    TextBoxCommandListener(final GameMidlet handler, final TextBox box) {
        this.handler = handler;
        this.textBox = box;
    }

    @Override
    public final void commandAction(final Command command, final Displayable displayable) {
        // Commands are matched by label text, so any command labelled like OK submits, whatever
        // its type.
        if (command.getLabel()
                .equals(Constants.OK_LABEL)) {
            handler.handleInput(textBox.getString());
        }
        // Runs for every command, so cancelling also leaves the box without passing on its text.
        Display.getDisplay(GameMidlet.midlet).setCurrent(GameCanvas.instance);
        GameCanvas.instance.setFullScreenMode(true); //fullscreen back
        handler.fullScreenEnabled = true;
    }
    
}
