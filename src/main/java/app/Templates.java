package app;

import app.io2.ItemTemplate;

/**
 * The name FrameRegistry gives the item template lookup.
 */
final class Templates {
    static Object find(int id) {
        return ItemTemplate.get(id);
    }
}
