package app.io;

public final class Label {
    public String text;
    public byte kind;

    /**
     * Stores text as given; no null or empty check is made.
     */
    public Label(String text, byte kind) {
        this.text = text;
        this.kind = kind;
    }
}
