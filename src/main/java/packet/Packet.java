package packet;

import app.io2.Item;

/**
 * An item as the upgrade tables see it: its kind (header weapon, body clothes, trailer jewellery)
 * and its level.
 */
public final class Packet {
    private final Item item;
    public final int index;

    public Packet(Item item) {
        this.item = item;
        this.index = item.level;
    }

    public boolean hasHeader() {
        return item.isTopLeft();
    }

    public boolean hasBody() {
        return item.isTopRight();
    }

    public boolean hasTrailer() {
        return item.isBottomLeft();
    }
}
