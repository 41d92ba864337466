package app.io;

import app.io2.ItemTemplate;

/**
 * The name FrameTable gives the item template lookup.
 */
final class Text {
    static Object find(int id) {
        return ItemTemplate.get(id);
    }
}
