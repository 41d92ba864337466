package io;

import app.io2.Char;
import app.io2.GameScreen;
import app.io2.MyVector;

/**
 * The party records (the core's list, app.io2.Party.frames), and the char lookup by id that fills
 * their owners.
 */
final class Frames {
    static final MyVector all = app.io2.Party.frames;

    static Char lookup(int charId) {
        return GameScreen.findChar(charId);
    }
}
