package app;

import app.io2.Char;

/**
 * Where Auto chờ lệnh waits: in the zone it is in (sameZone) or any, at a point (x, y; -1: where
 * it stands); and the name it gives the player's own character.
 */
final class Game {
    static boolean sameZone;
    static int x = -1;
    static int y = -1;

    static Char getState() {
        return Char.getMyChar();
    }
}
