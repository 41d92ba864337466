package app.io;

public final class Label {
    public String text;
    public byte kind;

    /**
     * Stores t as given; no null or empty check is made.
     */
    public Label(String t, byte k) {
        this.text = t;
        this.kind = k;
    }
}
