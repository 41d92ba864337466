package app.io2;

/**
 * The named entries (MenuEntry) a MenuBar lists.
 */
public final class MenuEntries {
    private static final MenuEntries instance = new MenuEntries();

    public MyVector entries = new MyVector();

    public static MenuEntries getInstance() {
        return instance;
    }

    /**
     * Removes the first entry with the name.
     */
    public void deleteEntry(String name) {
        for (int i = 0; i < entries.size(); i++) {
            MenuEntry entry = (MenuEntry) entries.elementAt(i);
            if (entry.name != null && entry.name.equals(name)) {
                entries.removeElementAt(i);
                return;
            }
        }
    }
}
