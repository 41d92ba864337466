package app;

import app.io2.Char;
import app.io2.GameScreen;

/**
 * The name FrameDecoder gives the map screen's character lookup.
 */
final class Scene {
    static Char find(int charId) {
        return GameScreen.findChar(charId);
    }
}
