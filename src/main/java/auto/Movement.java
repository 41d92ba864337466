package auto;

import app.io2.Char;

/**
 * The player's fight: reset, it lets its target go.
 */
final class Movement {
    static void reset() {
        Char.getMyChar().target = null;
    }
}
