package app.io;

import javax.microedition.lcdui.Image;

import app.io2.GameScreen;

/**
 * The command buttons' images, and the name MenuCommand gives the map screen.
 */
public final class Screen {
    public static Image buttonImage = load("/hd/btnlBig0.png");
    public static Image buttonPressedImage = load("/hd/btnlBig1.png");

    public static GameScreen getInstance() {
        return GameScreen.getInstance();
    }

    private static Image load(String path) {
        try {
            return Image.createImage(path);
        } catch (Exception e) {
            return null;
        }
    }
}
