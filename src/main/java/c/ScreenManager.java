package c;

import app.io2.Game;
import app.io2.GameCanvas;

/**
 * The name AutoSmash gives the panel state: the upgrade panel is panel 5.
 */
final class ScreenManager {
    static final int upgradeScreen = 5;

    static boolean isShowing(int panel) {
        return Game.isPanelOpen(panel);
    }

    static void refresh() {
        GameCanvas.instance.repaint();
    }
}
