package app.io2;

/**
 * The upgrade panel: the item on it, the materials put with it, the tab and the view's state; and
 * the points each upgrade stone (template type 26, ids 0 to 11) is worth, from the data tables.
 */
public final class CombinePanel {
    public static Item selectedItem;
    public static Item[] slots = new Item[24];
    public static int itemIndex = -1;
    public static int tab;
    public static int[] stoneValues = new int[12];
    private static final CombinePanel view = new CombinePanel();
    public int state;

    public static boolean hasSelectedItem() {
        return selectedItem != null;
    }

    public static void setTab(int id) {
        tab = id;
    }

    public static CombinePanel getView() {
        return view;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void reset() {
        state = 0;
        slots = new Item[24];
    }

    /**
     * Shows the panel on a tab, the item and material slots emptied.
     */
    public static void open(int id, int item, int material) {
        tab = id;
        selectedItem = null;
        slots = new Item[24];
    }
}
