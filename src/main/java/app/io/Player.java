package app.io;

import app.io2.Char;
import app.io2.Rms;

/**
 * The fighting settings of the autos (auto attack and skills, the hp under which to heal, the task
 * modes), and the name this package gives the player's own character.
 */
public final class Player {
    /** The share of hp, in percent, under which the player heals. */
    public static int hpThreshold;
    public static boolean autoAttack = Rms.loadInt("autoAttack") == 1;
    public static boolean autoSkill = Rms.loadInt("autoSkill") == 1;
    public static boolean taskMode7;
    public static boolean taskMode8;
    public static boolean taskMode9;

    public static Char current() {
        return Char.getMyChar();
    }

    public static Char get() {
        return Char.getMyChar();
    }

    public static int countItem(int templateId) {
        return Char.countItem(templateId);
    }
}
