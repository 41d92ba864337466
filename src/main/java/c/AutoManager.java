package c;

import app.io2.AutoConfig;

/**
 * The upgrade auto the upgrade answers go to, and the name AutoSmash gives the auto manager.
 */
public final class AutoManager {
    public static AutoSmash autoSmash = new AutoSmash();

    static void stopAuto() {
        AutoConfig.stop();
    }
}
