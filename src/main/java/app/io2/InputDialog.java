/*
 * A number-entry dialog drawn over the canvas. show() records the title and command and makes this
 * the canvas's current dialog, and the canvas then sends paint calls and keys here. Digit keys
 * append their character, star or clear removes the last one, and the right soft key ends the
 * dialog. The left soft key or fire advances the command.
 */
package app.io2;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import app.io.MenuCommand;

/**
 * A title, a field the number keys type into, and one command that takes the text.
 */
public final class InputDialog extends CanvasDialog {
    public final InputField textField = new InputField();
    private String title = "";
    private MenuCommand command;

    /**
     * Opens the dialog; its field takes digits.
     */
    public void show(String title, MenuCommand command, int type) {
        this.title = title;
        this.command = command;
        GameCanvas.currentDialog = this;
    }

    public void paint(Graphics g, int width, int height) {
        int line = g.getFont().getHeight();
        int top = height / 2 - line - 20;
        box(g, 4, top - 6, width - 8, line * 2 + 48);
        g.setColor(0xffffff);
        g.drawString(title, 10, top, Graphics.TOP | Graphics.LEFT);
        g.setColor(0x000000);
        g.fillRect(10, top + line + 2, width - 20, line + 2);
        g.setColor(0xffff80);
        g.drawString(textField.text + "_", 12, top + line + 3, Graphics.TOP | Graphics.LEFT);
        button(g, command, 10, top + line * 2 + 10, true);
    }

    public void keyPressed(int key) {
        if (key >= Canvas.KEY_NUM0 && key <= Canvas.KEY_NUM9) {
            // The codes for KEY_NUM0 to KEY_NUM9 equal the character codes of '0' to '9', so the
            // cast appends the digit itself: KEY_NUM5 is 53, which is '5'.
            textField.text += (char) key;
        } else if (key == Canvas.KEY_STAR || key == GameScreen.CLEAR) {
            if (textField.text.length() > 0) {
                textField.text = textField.text.substring(0, textField.text.length() - 1);
            }
        } else if (key == GameScreen.SOFT_RIGHT) {
            GameCanvas.endDialog();
        } else if (key == GameScreen.SOFT_LEFT || GameCanvas.instance.getGameAction(key) == Canvas.FIRE) {
            command.advance();
        }
    }

    public void pointerReleased() {
        click(command);
    }
}
