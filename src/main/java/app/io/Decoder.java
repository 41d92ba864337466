package app.io;

import app.io2.Effect;
import app.io2.EffectImages;

/**
 * Draws one frame of an effect: the image of the effect id at a point, with a transform and an
 * anchor. Nothing is drawn while the image is missing.
 */
final class Decoder {
    static void decode(Painter painter, int id, int x, int y, int transform, int anchor) {
        Effect effect = EffectImages.findEffect((short) id);
        if (effect != null && effect.image != null) {
            painter.g.drawRegion(effect.image, 0, 0, effect.image.getWidth(), effect.image.getHeight(),
                    transform, x, y, anchor);
        }
    }
}
