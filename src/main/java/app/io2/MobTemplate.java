package app.io2;

/**
 * A mob's template: its name.
 */
public final class MobTemplate {
    /** The mob templates by id, as the server sent them. */
    public static MobTemplate[] templates = new MobTemplate[0];

    public String name;

    public MobTemplate(String name) {
        this.name = name;
    }
}
