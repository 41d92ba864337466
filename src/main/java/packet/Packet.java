package packet;

import app.io2.Item;

/**
 * An item as the upgrade tables see it: its kind (weapon, clothes, jewellery) and its level.
 */
public final class Packet {
    private final Item item;
    public final int level;

    public Packet(Item item) {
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
