package app.io2;

/**
 * A skill of the player's character, and its cooldown in milliseconds.
 */
public final class Skill {
    public int id;
    public String name;
    public int coolDown;
}
