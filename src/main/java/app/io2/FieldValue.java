package app.io2;

/**
 * An entry of FieldValues.
 */
public final class FieldValue {
    public int value;
}
