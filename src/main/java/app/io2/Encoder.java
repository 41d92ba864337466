package app.io2;

/**
 * An item option's template: its id, type and label, where "#" stands for the value.
 */
public final class Encoder {
    /** The option templates by id, as the server sent them. */
    public static Encoder[] templates = new Encoder[0];

    public int id;
    public int type;
    public String label;

    public Encoder(int id, int type, String label) {
        this.id = id;
        this.type = type;
        this.label = label;
    }
}
