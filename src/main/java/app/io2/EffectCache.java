package app.io2;

/**
 * The effect images by id.
 */
public final class EffectCache extends PacketMap {
}
