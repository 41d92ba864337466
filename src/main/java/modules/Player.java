package modules;

import app.io2.Char;

/**
 * The name AutoPickup gives the player's own character.
 */
final class Player {
    static Char current() {
        return Char.getMyChar();
    }
}
