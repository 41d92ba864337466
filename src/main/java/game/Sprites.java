package game;

import javax.microedition.lcdui.Image;

/**
 * The frame strips a PacketWriter draws from, one frame below the other.
 */
public final class Sprites {
    public static Image frames3x3;
    public static Image frames20x20;
    public static Image frames14x15;
    public static Image frames8x8;
    public static Image altFrames8x8;
    public static Image frames14x14;
}
