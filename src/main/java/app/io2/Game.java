package app.io2;

/**
 * The game's panels: the one open (30 the flip panel, 5 the upgrade panel), and the flip panel's
 * state; and the name the flip and combine parts give the map screen.
 */
public final class Game {
    public static int panel = -1;
    /** The flip panel takes a flip. */
    public static boolean flipReady;
    public static int flipIndex;
    public static int cursorIndex;
    /** The homing projectiles in flight. */
    public static MyVector projectiles = new MyVector();

    public static GameScreen getInstance() {
        return GameScreen.getInstance();
    }

    public static void showMessage(String text) {
        GameScreen.showMessage(text);
    }

    public static boolean isPanelOpen(int id) {
        return panel == id;
    }

    public static void openPanel(int id) {
        Service.getInstance().openPanel(id);
    }

    public static Service getHandler() {
        return Service.getInstance();
    }
}
