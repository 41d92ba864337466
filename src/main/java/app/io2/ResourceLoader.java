package app.io2;

import javax.microedition.lcdui.Image;

public final class ResourceLoader {
    /**
     * The bundled image at the path, or null when there is none.
     */
    public static Image loadImage(String path) {
        try {
            return Image.createImage(path);
        } catch (Exception e) {
            return null;
        }
    }
}
