package app.io2;

import javax.microedition.lcdui.Graphics;

public final class GameScreen extends BaseScreen {
    public long frames;

    /**
     * Package-private, so only classes in app.io2 can construct this screen.
     */
    GameScreen() {

    }

    public void update() {
        frames++;
        GameCanvas.instance.repaint();
    }

    public void paint(Graphics g) {
        GameCanvas canvas = GameCanvas.instance;
        g.setColor(0x102030);
        g.fillRect(0, 0, canvas.getDisplayWidth(), canvas.getDisplayHeight());
        g.setColor(0xffffff);
        g.drawString("Frame " + frames, 2, 2, Graphics.TOP | Graphics.LEFT);
    }

    public void keyPressed(int key) {
    }

    public void keyReleased(int key) {
    }

    public void pointerDragged(int x, int y) {
    }

    public void pointerPressed(int x, int y) {
    }

    public void pointerReleased(int x, int y) {
    }
}
