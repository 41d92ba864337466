package app.io2;

/**
 * The name the upgrade parts give the player's own character.
 */
final class Player {
    static Char getMyPlayer() {
        return Char.getMyChar();
    }
}
