package app.io2;

/**
 * An npc by id, wherever it stands, and its menu; each menu entry is its label then its choices.
 */
public class NpcInfo {
    public String[][] menuItems;
}
