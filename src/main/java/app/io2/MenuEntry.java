package app.io2;

/**
 * A named entry a MenuBar lists.
 */
public final class MenuEntry {
    public String name;
}
