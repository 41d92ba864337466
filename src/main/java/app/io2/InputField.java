package app.io2;

/**
 * The text an input dialog holds.
 */
public final class InputField {
    public String text = "";

    public void setText(String text) {
        this.text = text;
    }
}
