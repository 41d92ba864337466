package app.io2;

/**
 * An item: in the bag at its index, or worn by a character.
 */
public final class Item {
    public int index;
    public int itemId;
    public ItemTemplate template;
    public int level;
    public int kind;
    public int count;
    public long expires;
    public int priority;
    /** Bound: it can't be used or traded. */
    public boolean isLocked;
    /** The item's options (Attribute). */
    public MyVector options = new MyVector();

    /** Weapons. */
    public boolean isTopLeft() {
        return template.type == 1;
    }

    /** Clothes. */
    public boolean isTopRight() {
        return template.type == 0 || template.type == 2 || template.type == 4 || template.type == 6 || template.type == 8;
    }

    /** Jewellery. */
    public boolean isBottomLeft() {
        return template.type == 3 || template.type == 5 || template.type == 7 || template.type == 9;
    }

    /**
     * The highest level an upgrade takes the item to: as many levels as the upgrade tables hold.
     */
    public int getMaxLevel() {
        return io.Tables.percents.length;
    }

    /**
     * The value of the option with the template id, or -1 when the item has none.
     */
    public int getOptionParam(int id) {
        for (int i = 0; i < options.size(); i++) {
            Attribute option = (Attribute) options.elementAt(i);
            if (option.encoder.id == id) {
                return option.value;
            }
        }
        return -1;
    }
}
