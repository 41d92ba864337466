package auto;

import app.io2.Char;

/**
 * The player's fight: dropTarget lets its target go.
 */
final class Movement {
    static void dropTarget() {
        Char.getMyChar().target = null;
    }
}
