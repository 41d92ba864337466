package app.io2;

/**
 * An npc of the current map and its menu; each menu entry is its label then its choices.
 */
public final class Npc {
    public int id;
    public String name;
    public int x;
    public int y;
    public String[][] menuItems;
}
