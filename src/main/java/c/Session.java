package c;

import app.io2.Char;

/**
 * The name Auto PK gives the player's own character.
 */
final class Session {
    static Char current() {
        return Char.getMyChar();
    }
}
