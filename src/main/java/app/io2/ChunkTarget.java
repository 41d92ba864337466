package app.io2;

import javax.microedition.lcdui.Graphics;

/**
 * The anchor a SkillSlot draws its icon with: centred on the point its cooldown box is centred on.
 */
public final class ChunkTarget {
    public static int anchor = Graphics.HCENTER | Graphics.VCENTER;
}
