package io;

import app.io2.Item;

/**
 * An item as the upgrade tables see it: its kind (A weapon, B clothes, C jewellery) and its level.
 */
public final class Cursor {
    private final Item item;
    public final int index;

    public Cursor(Item item) {
        this.item = item;
        this.index = item.level;
    }

    public boolean isA() {
        return item.isTopLeft();
    }

    public boolean isB() {
        return item.isTopRight();
    }

    public boolean isC() {
        return item.isBottomLeft();
    }
}
