package app.io2;

import javax.microedition.lcdui.Graphics;

public final class GameScreen extends BaseScreen {
    public long frames;
    /** The latest info messages, oldest first. */
    public static MyVector messages = new MyVector();

    /**
     * Package-private, so only classes in app.io2 can construct this screen.
     */
    GameScreen() {

    }

    public static void showMessage(String text) {
        messages.addElement(text);
        if (messages.size() > 5) {
            messages.removeElementAt(0);
        }
    }

    public void update() {
        frames++;
        GameCanvas.instance.repaint();
    }

    public void paint(Graphics g) {
        GameCanvas canvas = GameCanvas.instance;
        int width = canvas.getDisplayWidth();
        int height = canvas.getDisplayHeight();
        int line = g.getFont().getHeight();
        g.setColor(0x102030);
        g.fillRect(0, 0, width, height);
        g.setColor(0xffffff);
        if (Scheduler.state != null) {
            g.drawString(Scheduler.state.label, 2, 2, Graphics.TOP | Graphics.LEFT);
        }
        Session session = Session.current;
        if (session != null) {
            g.drawString(session.trafficText, width - 2, 2, Graphics.TOP | Graphics.RIGHT);
        }
        for (int i = 0; i < messages.size(); i++) {
            g.drawString((String) messages.elementAt(i), 2, height - line * (messages.size() - i), Graphics.TOP | Graphics.LEFT);
        }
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
