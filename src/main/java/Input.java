/**
 * The keys CursorScanner reads, by the digit pressed (4 left, 6 right), and its helpers over the
 * pointer's state, which app.io.Input holds.
 */
final class Input {
    static boolean[] keys = new boolean[10];

    static boolean isMouseInside(int left, int top, int width, int height) {
        return app.io.Input.contains(left, top, width, height);
    }

    static void clearKeys() {
        for (int i = 0; i < keys.length; i++) {
            keys[i] = false;
        }
    }

    static void clearMouse() {
        app.io.Input.clickArmed = false;
        app.io.Input.pointerReleased = false;
    }
}
