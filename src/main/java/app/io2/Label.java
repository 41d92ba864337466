package app.io2;

public final class Label {
    public String label;
    public byte code;

    /**
     * label is stored as given, with no null check.
     */
    public Label(String label, byte code) {
        this.label = label;
        this.code = code;
    }
}
