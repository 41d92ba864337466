package app.io2;

/**
 * The images Sprites draw, by their id as a string; while hidden is set no Sprite is drawn.
 */
public final class SpriteImages {
    public static PacketMap images = new PacketMap();
    public static boolean hidden;

    public static Object find(String key) {
        return images.get(key);
    }
}
