package app;

import app.io2.Char;

/**
 * Where Auto chờ lệnh waits: in the zone it is in (primary) or any, at a point (secondary,
 * tertiary; -1: where it stands); and the name it gives the player's own character.
 */
final class Game {
    static boolean primary;
    static int secondary = -1;
    static int tertiary = -1;

    static Char getState() {
        return Char.getMyChar();
    }
}
