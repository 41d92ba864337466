package app.io2;

import javax.microedition.lcdui.Graphics;

import app.io.Input;
import app.io.MenuCommand;
import app.io.Painter;

/**
 * A dialog drawn over the map screen; it takes the keys and the pointer while it is open.
 */
public abstract class CanvasDialog {
    public abstract void paint(Graphics g, int width, int height);

    public abstract void keyPressed(int key);

    /** Fires a command button the pointer clicked. */
    public void pointerReleased() {
    }

    static void box(Graphics g, int x, int y, int width, int height) {
        g.setColor(0x20303a);
        g.fillRect(x, y, width, height);
        g.setColor(0xc0c8d0);
        g.drawRect(x, y, width - 1, height - 1);
    }

    /** Places a command button and draws it, highlighted when selected. */
    static void button(Graphics g, MenuCommand command, int x, int y, boolean selected) {
        command.x = x;
        command.y = y;
        g.setColor(selected ? 0x607080 : 0x404850);
        g.fillRect(x, y, command.width, command.height);
        g.setColor(0xffffff);
        command.render(new Painter(g));
    }

    static void click(MenuCommand command) {
        if (command != null && Input.clickArmed) {
            command.flush();
        }
    }
}
