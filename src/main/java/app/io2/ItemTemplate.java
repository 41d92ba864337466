package app.io2;

import java.util.Hashtable;

/**
 * An item's template: id, type, name and the level it asks for.
 */
public final class ItemTemplate {
    private static final Hashtable templates = new Hashtable();

    public int id;
    public int type;
    public String name;
    public int level;

    public ItemTemplate(int id, int type, String name, int level) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.level = level;
    }

    public static void add(ItemTemplate template) {
        templates.put(Integer.valueOf(template.id), template);
    }

    /**
     * The template with the id, or null when the server sent none.
     */
    public static ItemTemplate get(int id) {
        return (ItemTemplate) templates.get(Integer.valueOf(id));
    }
}
