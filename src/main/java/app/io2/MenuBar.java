/*
 * Lays out a horizontal row of MenuItems, each 60 px wide, along the bottom of the canvas, and
 * tracks which one is selected and how far the row is scrolled. show() takes a list, cuts labels
 * that don't fit, centres the row and works out its scroll limits. handle() answers event 1000 by
 * deleting a MenuEntry, rebuilding the items from MenuEntries and re-centring on the selection.
 * The scroll fields and the big button images are static, so every MenuBar shares them, and
 * clears() resets them.
 */
package app.io2;

import javax.microedition.lcdui.Image;

public final class MenuBar
        implements Handler {
    static Image bigButtonImage1;
    static int scrollOffset;
    /**
     * Largest scrollOffset: how far the row's total width exceeds the display width.
     */
    static int maxScroll;
    static int slideTicks;
    static Image bigButtonImage0;
    static int targetScroll;
    /**
     * Drawn width of the row in pixels, capped at two less than the display width.
     */
    int listExtent;
    MenuItem headerItem = new MenuItem(Texts.headerText,
            0);
    int spareCount;
    boolean spareFlag;
    int spareWidth;
    int itemWidth;
    /**
     * Left x of the centred row, never below 1.
     */
    int listStart;
    int[] spareValues;
    int spareOffset;
    public boolean active;
    ItemList items;
    int drawY;
    boolean spareToggle;
    /**
     * Top of the row, placed just above the soft keys.
     */
    int baseY;
    int spareIndex;
    public boolean dirty;
    MenuItem cornerButton;
    public byte spareMode;
    int rowHeight;
    MenuItem pressedItem;
    boolean scrolling;
    int spareTimer;
    /**
     * Stays -1 on touch screens until an item is chosen.
     */
    public int selectedIndex;
    int spareState;

    static {
        // Static initialisation registers the class and loads the two big button images once.
        Static.regClass(15);
        cinitclone();
    }

    public static void cinitclone() {
        // loadImage returns null for a missing image, so either image field can be null.
        bigButtonImage0 = ResourceLoader.loadImage("/hd/btnlBig0.png");
        bigButtonImage1 = ResourceLoader.loadImage("/hd/btnlBig1.png");
    }

    public MenuBar() {
        // Touch screens get no corner button
        if (GameCanvas.instance.hasPointerEvents()) {
            cornerButton = null;
        } else {
            // On key devices the corner button sits 71 px from the right edge, one pixel below the
            // top of the soft-key bar.
            cornerButton = new MenuItem(Texts.cornerText,
                    GameCanvas.instance.getDisplayWidth()
                    - 71,
                    GameCanvas.instance.getDisplayHeight()
                    - SoftKeys.height
                    + 1);
        }
        pressedItem = null;
        spareValues = new int[3];
    }

    @Override
    public final void handle(int id,
            Object payload) {
        // Event 1000 carries the MenuEntry to delete. The list is rebuilt from the game's entries,
        // so each item's Integer payload is its new position after the removal.
        if (id == 1000) {
            MenuEntry entry = (MenuEntry) payload;
            // items is the list passed to show(), so clearing it in place also rebuilds the
            // caller's ItemList.
            items.removeAllElements();
            // The entry is taken out by name through deleteEntry and then by identity, both from
            // the same vector.
            MenuEntries.getInstance()
                    .deleteEntry(entry.name);
            MenuEntries.getInstance().entries
                    .removeElement(entry);
            for (int i = 0; i
                    < MenuEntries.getInstance().entries
                    .size(); i++) {
                MenuEntry listed = (MenuEntry) MenuEntries.getInstance().entries
                        .elementAt(i);
                items.addElement(new MenuItem(listed.name,
                        null, 12001, Integer.valueOf(i)));
            }
            // The two closing items, with commands 12006 and 12008, always come after the entries.
            items.addElement(new MenuItem(Texts.firstClosingText,
                    null, 12006, null));
            items.addElement(new MenuItem(Texts.secondClosingText,
                    null, 12008, null));
            for (int i = 0; i
                    < items.size(); i++) {
                MenuItem item = (MenuItem) items.elementAt(i);
                // Items are laid out across the screen width. With an itemWidth of 60, any text
                // wider than 52 px is truncated.
                if (SmallFont.stringWidth(item.label)
                        > itemWidth
                        - 8) {
                    item.displayText = SmallFont.truncate(item.label,
                            itemWidth
                            - 8);
                }
            }
            // Unlike show(), this is not clamped at zero. With 3 items on a 240 px screen it is
            // 180 - 240 = -60; the checks below still bring scrollOffset up to 0.
            maxScroll = items.size()
                    * itemWidth
                    - GameCanvas.instance.getDisplayWidth();
            // Centres the selected item. For example, index 2, itemWidth 60 and width 240 give
            // 120 + 30 - 120 = 30.
            int centred = selectedIndex
                    * itemWidth
                    + itemWidth / 2
                    - GameCanvas.instance.getDisplayWidth()
                    / 2;
            scrollOffset = centred;
            if (centred > maxScroll) {
                scrollOffset = maxScroll;
            }
            if (scrollOffset
                    < 0) {
                scrollOffset = 0;
            }
            // targetScroll snaps to the new offset only when the selection is at either end;
            // otherwise it keeps its value.
            if (selectedIndex
                    == items.size()
                    - 1
                    || selectedIndex
                    == 0) {
                targetScroll = scrollOffset;
            }
        }
    }

    public final void show(ItemList list) {
        // Any open dialog and pending key state are cleared before the bar takes input.
        scrolling = false;
        dirty = false;
        GameCanvas.currentDialog = null;
        Keys.reset();
        // An empty list leaves the previous items and layout as they were.
        if (list.size() != 0) {
            items = list;
            itemWidth = 60;
            rowHeight = 60;
            for (int i = 0; i < list.size(); i++) {
                MenuItem item = (MenuItem) list.elementAt(i);
                if (SmallFont.stringWidth(item.label)
                        > itemWidth
                        - 8) {
                    item.displayText = SmallFont.truncate(item.label,
                            itemWidth
                            - 8);
                }
            }
            // Centres the row. With width 240 and 3 items, (240 - 180) / 2 = 30; a row as wide as
            // the screen or wider gives 1.
            listStart = (GameCanvas.instance.getDisplayWidth()
                    - list.size()
                    * itemWidth)
                    / 2;
            if (listStart
                    <= 0) {
                listStart = 1;
            }
            baseY = GameCanvas.instance.getDisplayHeight()
                    - rowHeight
                    - (SoftKeys.height
                    + 1);
            // Touch screens raise the row 3 px more.
            if (GameCanvas.instance.hasPointerEvents()) {
                baseY -= 3;
            }
            drawY = baseY;
            active = true;
            selectedIndex = 0;
            // With 5 items on a 240 px screen, maxScroll is 300 - 240 = 60; a shorter row gives 0.
            int overflow = items.size()
                    * itemWidth
                    - GameCanvas.instance.getDisplayWidth();
            maxScroll = overflow;
            if (overflow < 0) {
                maxScroll = 0;
            }
            scrollOffset = 0;
            targetScroll = 0;
            slideTicks = 50;
            // Row width less one pixel: 3 items give 179, while 5 items on a 240 px screen are
            // capped at 238.
            listExtent = list.size()
                    * itemWidth
                    - 1;
            if (listExtent
                    > GameCanvas.instance.getDisplayWidth()
                    - 2) {
                listExtent = GameCanvas.instance.getDisplayWidth()
                        - 2;
            }
            // No initial selection on touch screens
            if (GameCanvas.instance.hasPointerEvents()) {
                selectedIndex = -1;
            }
        }
    }

    /**
     * Resets only the static fields. Instance state is untouched, and the images stay null until
     * cinitclone runs again.
     */
    public static void clears() {
        bigButtonImage1 = null;
        scrollOffset = 0;
        maxScroll = 0;
        slideTicks = 0;
        bigButtonImage0 = null;
        targetScroll = 0;
    }
}
