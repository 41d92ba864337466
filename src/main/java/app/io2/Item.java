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
    /** The item's options (Attribute). */
    public MyVector options = new MyVector();

    /**
     * The value of the option with the template id, or -1 when the item has none.
     */
    public int getOptionParam(int id) {
        for (int i = 0; i < options.size(); i++) {
            Attribute option = (Attribute) options.elementAt(i);
            if (option.encoder.id == id) {
                return option.index;
            }
        }
        return -1;
    }
}
