package app.io2;

/**
 * An npc of the current map: where it stands, and its menu.
 */
public final class Npc extends NpcInfo {
    public int id;
    public String name;
    public int x;
    public int y;
}
