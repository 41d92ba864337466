package c;

import app.io2.Char;
import app.io2.Item;

/**
 * The name AutoSmash gives the player's own character and its bag.
 */
final class Player {
    static Char getMe() {
        return Char.getMyChar();
    }

    static Item findItem(int templateId) {
        return Char.findItem(templateId);
    }
}
