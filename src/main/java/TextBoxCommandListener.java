import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

import lib.Canvas;
import lib.Display;
import lib.TextBox;

public final class TextBoxCommandListener implements CommandListener {

    private final TextBox textBox;

    private Handler handler;

    TextBoxCommandListener(final Handler handler, final TextBox box) {
        this.handler = handler;
        this.textBox = box;
    }

    @Override
    public final void commandAction(final Command command, final Displayable displayable) {
        // Only the OK command passes the typed text to the handler; any other command skips it.
        if (command.getLabel()
                .equals(Constants.OK_LABEL)) {
            handler.handle(textBox.getString());
        }
        // Every command, OK or not, returns to the canvas in full-screen mode.
        Display.getDisplay(Handler.MIDLET).setCurrent(Handler.CANVAS);
        ((Canvas) Handler.CANVAS).setFullScreenMode(true); //fullscreen back
        handler.fullscreenFlag = true;
    }
    
}
