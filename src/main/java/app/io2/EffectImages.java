package app.io2;

import app.io.ByteStreamHolder;

import javax.microedition.lcdui.Image;

public final class EffectImages {
    public static EffectCache effectCache;
    public static EffectCache fallbackCache;

    public static void cinitclone() {
        effectCache = new EffectCache();
        fallbackCache = new EffectCache();
    }

    public static Effect findEffect(short eid) {
        try {
            Effect eff = (Effect)effectCache.get(String.valueOf(eid));
            // Only an entry that already has an image is returned at once. An entry without one
            // falls through to be loaded again.
            if (eff != null && (eff == null || eff.image != null)) {
                System.currentTimeMillis();
                return eff;
            }
            Effect stored = eff;
            // A placeholder is cached even when loading fails, so its time field can throttle
            // later retries for the same id.
            if (eff == null) {
                stored = new Effect();
                effectCache.put(String.valueOf(eid), stored);
            }

            stored.image = ImageDecoder.decode(RecordCache.read("effect " + eid));
            if (stored.image != null) {
                return stored;
            }

            // Retry a missing effect image at most once every 10 seconds
            if (System.currentTimeMillis() / 1000L - stored.time <= 10L) {
                return stored;
            }
            // Stamped before the bundled lookup so a failed lookup also waits 10 seconds.
            stored.time = (int)(System.currentTimeMillis() / 1000L);
            // Negative ids skip the bundled images and go straight to the server request.
            if (eid >= 0) {
                stored.image = ResourceLoader.loadImage("/eff_auto/" + eid + ".png");
            }

            if (stored.image == null && Session.current.idle) {
                // Request the effect image from the server
                Session client = Session.getInstance();
                ByteStreamHolder message = null;

                try {
                    message = new ByteStreamHolder((byte)125);
                    message.out.writeByte(1);
                    message.out.writeShort(eid);
                    client.send(message);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    message.close();
                }

                // Restamped after sending, so the next retry waits 10 seconds from the request.
                stored.time = (int)(System.currentTimeMillis() / 1000L);
            }

            System.currentTimeMillis();
            return stored;
        } catch (Exception e) {
            return null;
        }
    }

    public static void loadEffect(short eid, byte[] data) {
        try {
            Effect stored = (Effect)effectCache.get(String.valueOf(eid));
            if (stored == null) {
                stored = new Effect();
            }

            effectCache.put(String.valueOf(eid), stored);
            if (data.length > 0) {
                stored.image = Image.createImage(data, 0, data.length);
            } else {
                stored.time = (int)(System.currentTimeMillis() / 1000L);
            }

            System.currentTimeMillis();
        } catch (Exception e) {
        }
    }

    /**
     * Until cinitclone runs again, findEffect returns null and loadEffect does nothing.
     */
    public static void clears() {
        effectCache = null;
        fallbackCache = null;
    }

    static {
        Static.regClass(42);
        cinitclone();
    }
}
