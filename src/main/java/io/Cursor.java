package io;

import app.io2.Item;

/**
 * An item as the upgrade tables see it: its kind (weapon, clothes or jewellery) and its level.
 */
public final class Cursor {
    private final Item item;
    public final int level;

    public Cursor(Item item) {
        this.item = item;
        this.level = item.level;
    }

    public boolean isWeapon() {
        return item.isTopLeft();
    }

    public boolean isClothes() {
        return item.isTopRight();
    }

    public boolean isJewellery() {
        return item.isBottomLeft();
    }
}
