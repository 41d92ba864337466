/*
 * Caches effect images by the id's decimal string, filling a miss from local storage, then a
 * bundled PNG, then a server request. get returns an entry as soon as it has an image and
 * throttles retries through the entry's time field, in seconds. load stores image bytes that
 * arrive; empty bytes only restamp the time. clears nulls both stores and cinitclone rebuilds
 * them.
 */
import javax.microedition.lcdui.Image;

import app.io.ByteStreamHolder;
import app.io2.Effect;
import app.io2.ImageDecoder;
import app.io2.ResourceLoader;
import app.io2.Session;
import app.io2.Static;

public final class EffectCache {

    public static EffectStore store;

    public static EffectStore fallbackStore;

    static {
        Static.regClass(42);
        cinitclone();
    }

    public static void cinitclone() {
        store = new EffectStore();
        fallbackStore = new EffectStore();
    }

    public static Effect get(short effectId) {
        Effect effect;
        try {
            Effect cached = (Effect) store.get(String.valueOf(effectId));
            if (cached != null && (cached == null || cached.image != null)) {
                System.currentTimeMillis();
                return cached;
            }
            effect = cached;
            if (cached == null) {
                effect = new Effect();
                store.put(String.valueOf(effectId), effect);
            }
            effect.image = ImageDecoder.decode(Storage.load("effect " + effectId));
            if (effect.image != null) {
                return effect;
            }
            // Retry a missing image at most once every 10 seconds
            if (System.currentTimeMillis() / 1000L - effect.time <= 10L) {
                return effect;
            }
            // Stamped before the PNG and server attempts so both are throttled: with time 100, a
            // call at second 105 returns at the check above, while one at 111 retries.
            effect.time = (int) (System.currentTimeMillis() / 1000L);
            // Negative ids have no bundled PNG path and go straight to the server request.
            if (effectId >= 0) {
                effect.image = ResourceLoader.loadImage("/eff_auto/" + effectId + ".png");
            }
            // The request is sent only while the session is idle.
            if (effect.image == null && Session.getInstance().idle) {
                // Ask the server for the effect image
                Session session = Session.getInstance();
                ByteStreamHolder message = null;
                try {
                    message = new ByteStreamHolder((byte) 125);
                    message.out.writeByte(1);
                    message.out.writeShort(effectId);
                    session.send(message);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    message.close();
                }
                effect.time = (int) (System.currentTimeMillis() / 1000L);
            }
            System.currentTimeMillis();
            return effect;
        } catch (Exception e2) {
            return null;
        }
    }

    public static void load(short id, byte[] imageData) {
        try {
            Effect effect = (Effect) store.get(String.valueOf(id));
            if (effect == null) {
                effect = new Effect();
            }
            store.put(String.valueOf(id), effect);
            // Empty data marks the effect unavailable by stamping time, which holds off get's next
            // retry for 10 seconds.
            if (imageData.length > 0) {
                effect.image = Image.createImage(imageData, 0, imageData.length);
            } else {
                effect.time = (int) (System.currentTimeMillis() / 1000L);
            }
            System.currentTimeMillis();
        } catch (Exception e) {
        }
    }

    public static void clears() {
        store = null;
        fallbackStore = null;
    }
}
