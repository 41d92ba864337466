package app.io2;

/**
 * The values a FieldTable reads its field count from.
 */
public final class FieldValues {
    public FieldValue[] entries;
}
