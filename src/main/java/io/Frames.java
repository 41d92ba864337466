package io;

import app.io2.Char;
import app.io2.GameScreen;
import app.io2.MyVector;

/**
 * The party records (OwnedFrame), and the char lookup by id that fills their owners.
 */
final class Frames {
    static final MyVector all = new MyVector();

    static Char lookup(int charId) {
        return GameScreen.findChar(charId);
    }
}
