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

    /**
     * The first bag item of the template, or null.
     */
    static Item findItem(int templateId) {
        Item[] bag = Char.getMyChar().arrItemBag;
        for (int i = 0; i < bag.length; i++) {
            if (bag[i] != null && bag[i].template.id == templateId) {
                return bag[i];
            }
        }
        return null;
    }
}
