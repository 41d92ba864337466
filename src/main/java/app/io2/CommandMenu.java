/*
 * Shows a scrolling list of MenuCommands in a box at the top of the canvas and picks one by keys
 * or by pointer. open() swaps in the command vector and resets the selection and scroll. paint()
 * scrolls so the selection stays visible and sets each shown command's hit box, which
 * pointerReleased() reads back, so a release can only hit rows the last paint drew. Firing closes
 * the menu before the command's advance() runs, so a command that opens another menu is not hidden
 * by this one.
 */
package app.io2;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import app.io.Input;
import app.io.MenuCommand;

/**
 * The in-canvas menu: a list of commands; choosing one closes the menu and fires it.
 */
public final class CommandMenu {
    public boolean isOpen;
    public int selectedIndex;
    private MyVector commands = new MyVector();
    private int top;
    /** The rows the last paint showed, from top. */
    private int shown;

    public void open(MyVector commands) {
        this.commands = commands;
        selectedIndex = 0;
        top = 0;
        shown = 0;
        isOpen = true;
    }

    public void setIndex(int index) {
        selectedIndex = index;
    }

    public void close() {
        isOpen = false;
    }

    private int rows(int height, int line) {
        return Math.max(1, (height - 8) / line);
    }

    public void paint(Graphics g, int width, int height) {
        int line = g.getFont().getHeight() + 2;
        int rows = rows(height, line);
        // Scrolls only as far as needed to keep the selection on screen. With 6 rows, top 0 and
        // selection 7, top becomes 7-6+1 = 2.
        if (selectedIndex < top) {
            top = selectedIndex;
        } else if (selectedIndex >= top + rows) {
            top = selectedIndex - rows + 1;
        }
        shown = Math.min(rows, commands.size() - top);
        CanvasDialog.box(g, 2, 2, width - 4, shown * line + 6);
        for (int i = 0; i < shown; i++) {
            MenuCommand command = (MenuCommand) commands.elementAt(top + i);
            command.x = 4;
            command.y = 5 + i * line;
            command.width = width - 8;
            command.height = line;
            if (top + i == selectedIndex) {
                g.setColor(0x607080);
                g.fillRect(4, command.y, width - 8, line);
            }
            g.setColor(0xffffff);
            g.drawString(command.name, 8, command.y + 1, Graphics.TOP | Graphics.LEFT);
        }
    }

    public void keyPressed(int key) {
        int action = GameCanvas.instance.getGameAction(key);
        if (key == GameScreen.SOFT_RIGHT) {
            close();
        } else if (action == Canvas.UP) {
            // Wraps around, so up from 0 goes to the last command. Adding size before subtracting
            // keeps the remainder non-negative.
            selectedIndex = (selectedIndex + commands.size() - 1) % commands.size();
        } else if (action == Canvas.DOWN) {
            selectedIndex = (selectedIndex + 1) % commands.size();
        } else if (key == GameScreen.SOFT_LEFT || action == Canvas.FIRE) {
            fire((MenuCommand) commands.elementAt(selectedIndex));
        }
    }

    public void pointerReleased() {
        for (int i = top; i < top + shown; i++) {
            MenuCommand command = (MenuCommand) commands.elementAt(i);
            if (Input.clickArmed && Input.contains(command.x, command.y, command.width, command.height)) {
                fire(command);
                return;
            }
        }
    }

    private void fire(MenuCommand command) {
        close();
        command.advance();
    }
}
