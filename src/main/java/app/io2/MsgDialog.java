/*
 * Shows a message with up to three command buttons over the canvas. show makes this the canvas's
 * current dialog, and paint draws the wrapped text and the buttons. Key and pointer input run a
 * command's advance. selectedIndex is shared by painting and key handling.
 */
package app.io2;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import app.io.MenuCommand;

/**
 * A message with up to three command buttons.
 */
public final class MsgDialog extends CanvasDialog {
    public int selectedIndex;
    private String text = "";
    private final MenuCommand[] commands = new MenuCommand[3];

    public void show(String text, MenuCommand left, MenuCommand middle, MenuCommand right) {
        this.text = text;
        commands[0] = left;
        commands[1] = middle;
        commands[2] = right;
        GameCanvas.currentDialog = this;
    }

    public void paint(Graphics g, int width, int height) {
        ChunkList lines = Splitter.instance.split(text, width - 16);
        int lineHeight = g.getFont().getHeight();
        // Centres the text block and lifts it 20 pixels to leave room for the buttons; e.g. height
        // 200 with three lines of 12 gives 100 - 18 - 20 = 62.
        int top = height / 2 - (lines.size() * lineHeight) / 2 - 20;
        box(g, 4, top - 6, width - 8, lines.size() * lineHeight + 44);
        g.setColor(0xffffff);
        for (int i = 0; i < lines.size(); i++) {
            g.drawString((String) lines.elementAt(i), 10, top + i * lineHeight, Graphics.TOP | Graphics.LEFT);
        }
        int y = top + lines.size() * lineHeight + 8;
        int x = 8;
        for (int i = 0; i < 3; i++) {
            if (commands[i] != null) {
                button(g, commands[i], x, y, i == selectedIndex);
                // Absent commands take no space, so the buttons pack to the left.
                x += commands[i].width + 4;
            }
        }
    }

    public void keyPressed(int key) {
        int action = GameCanvas.instance.getGameAction(key);
        if (key == GameScreen.SOFT_LEFT) {
            fire(commands[0]);
        } else if (key == GameScreen.SOFT_RIGHT) {
            if (commands[2] != null) {
                fire(commands[2]);
            } else {
                GameCanvas.endDialog();
            }
        } else if (action == Canvas.LEFT || action == Canvas.RIGHT) {
            // Adding 2 modulo 3 steps back by one, so LEFT visits 0, 2, 1 and RIGHT visits 0, 1,
            // 2. Null slots are skipped, and if all three are null the index ends where it
            // started.
            int step = action == Canvas.LEFT ? 2 : 1;
            for (int i = 0; i < 3; i++) {
                selectedIndex = (selectedIndex + step) % 3;
                if (commands[selectedIndex] != null) {
                    break;
                }
            }
        } else if (action == Canvas.FIRE) {
            fire(commands[selectedIndex]);
        }
    }

    public void pointerReleased() {
        for (int i = 0; i < 3; i++) {
            click(commands[i]);
        }
    }

    private static void fire(MenuCommand command) {
        if (command != null) {
            command.advance();
        }
    }
}
