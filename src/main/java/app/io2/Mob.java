package app.io2;

/**
 * A monster of the current map.
 */
public final class Mob {
    public int id;
    public int templateId;
    public int x;
    public int y;
    public int hp;
    public int maxHp;
    /** 0 when dead. */
    public int status;
    /** The character who hit it first. */
    public int ownerId;
}
