package b;

import app.io2.AutoConfig;
import app.io2.AutoFlipper;

/**
 * The settings of Auto Lật Hình: how many tickets to flip, the slot (0: random) and the wait.
 */
public final class Defaults {
    public static final Defaults instance = new Defaults();

    public int ticketCount;
    public int slot;
    public int delay = 1000;

    /**
     * Starts Auto Lật Hình with these settings.
     */
    public static void enable(Defaults settings) {
        AutoFlipper flipper = new AutoFlipper();
        flipper.count = settings.ticketCount;
        flipper.flipSlot = settings.slot;
        flipper.waitMillis = settings.delay;
        flipper.running = true;
        AutoConfig.start(flipper);
    }
}
