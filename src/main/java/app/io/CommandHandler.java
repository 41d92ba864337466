/*
 * Handles commands from a text-entry screen. Confirming hands the typed text to the midlet, and
 * every command then returns the display to the shared game canvas in full-screen mode.
 */
package app.io;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;

import app.io2.GameCanvas;
import app.io2.GameMidlet;

public final class CommandHandler implements CommandListener {

  private GameMidlet midlet;
  private final TextBox box;

  CommandHandler(final GameMidlet midlet, final TextBox box) {
    this.midlet = midlet;
    this.box = box;
  }

  @Override
  public final void commandAction(Command command, Displayable screen) {
    // Commands are matched by label text, so any other command just dismisses the box without
    // passing its input on.
    if (command.getLabel().equals(Labels.CONFIRM)) {
      midlet.handleInput(this.box.getString());
    }

    // Close the text box and restore the main screen

    Display.getDisplay(GameMidlet.instance).setCurrent(GameCanvas.instance);

    // Restore full screen mode

    GameCanvas.instance.setFullScreenMode(true);

    midlet.fullScreenEnabled = true;
  }
}
