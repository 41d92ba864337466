import app.io2.PacketMap;

/**
 * EffectCache's table: effects by their id as text.
 */
final class EffectStore extends PacketMap {
}
