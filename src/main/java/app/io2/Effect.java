package app.io2;

import javax.microedition.lcdui.Image;

/**
 * An effect's image, and when it was last asked for, in seconds.
 */
public final class Effect {
    public Image image;
    public int time;
}
