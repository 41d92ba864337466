package app.io;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

import lib.Canvas;
import lib.Display;
import lib.TextBox;

public final class CommandHandler implements CommandListener {

  private MainMidlet midlet;
  private final TextBox box;

  CommandHandler(final MainMidlet midlet, final TextBox box) {
    this.midlet = midlet;
    this.box = box;
  }

  @Override
  public final void commandAction(Command command, Displayable screen) {
    // Commands are matched by label text, so any other command cancels: the input is dropped but
    // the screen is still restored.
    if (command.getLabel().equals(Labels.CONFIRM)) {
      midlet.applyInput(this.box.getString());
    }

    // Close the text box and restore the main screen

    Display.getDisplay(MainMidlet.instance).setCurrent(MainMidlet.screen);

    // Restore full screen mode

    ((Canvas) MainMidlet.screen).setFullScreenMode(true);

    // Set for every command, confirmed or not, after the main screen is back.
    midlet.finished = true;
  }
}
