package app.io2;

/**
 * The name the upgrade parts give the player's own character.
 */
public final class Player {
    public static Char getMyPlayer() {
        return Char.getMyChar();
    }

    public static Char getPlayer() {
        return Char.getMyChar();
    }

    /**
     * The number of free slots in the bag.
     */
    public static int count() {
        return Char.freeSlots();
    }

    public static boolean hasItem(int templateId) {
        return findItem(templateId) != null;
    }

    public static Item findItem(int templateId) {
        return Char.findItem(templateId);
    }

    public static ItemVector getItems(int templateId) {
        ItemVector items = new ItemVector();
        Item[] bag = Char.getMyChar().arrItemBag;
        for (int i = 0; i < bag.length; i++) {
            if (bag[i] != null && bag[i].template.id == templateId) {
                items.addElement(bag[i]);
            }
        }
        return items;
    }
}
