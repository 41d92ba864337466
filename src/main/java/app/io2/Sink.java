package app.io2;

import javax.microedition.lcdui.Image;

/**
 * What a SkillSlot shows: the skill's icon.
 */
public final class Sink {
    public Image source;
}
