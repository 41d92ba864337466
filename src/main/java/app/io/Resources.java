package app.io;

import app.io2.PacketMap;

/**
 * The images sprites draw, by name.
 */
final class Resources extends PacketMap {
    static final Resources registry = new Resources();

    /**
     * The image put under the name, or null when there is none.
     */
    Object find(String name) {
        return get(name);
    }
}
