import app.io2.GameCanvas;

/**
 * The name LayoutPanel gives the canvas's size: width, height, the middle row, and whether the
 * screen takes touches.
 */
final class Screen {
    static int width() {
        return GameCanvas.instance.getDisplayWidth();
    }

    static int height() {
        return GameCanvas.instance.getDisplayHeight();
    }

    static int centerY() {
        return GameCanvas.instance.getDisplayHeight() / 2;
    }

    static boolean touchMode() {
        return GameCanvas.instance.hasPointerEvents();
    }
}
