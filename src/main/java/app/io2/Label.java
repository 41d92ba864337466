package app.io2;

public final class Label {
    public String label;
    public byte code;

    /**
     * s is stored as given, with no null check.
     */
    public Label(String s, byte i) {
        label = s;
        code = i;
    }
}
