import app.io2.AutoConfig;
import app.io2.AutoFlipper;

/**
 * The settings AutoFlipForm edits for Auto Lật Hình: how many tickets to flip, the slot (0:
 * random) and the wait between flips, and the start of the auto with them.
 */
final class Defaults {
    static final Defaults config = new Defaults();

    int ticketCount;
    int slotNumber;
    int delayMillis = 1000;

    /**
     * Starts Auto Lật Hình for the given number of tickets, with this slot and wait.
     */
    void autoFlip(int tickets) {
        AutoFlipper flipper = new AutoFlipper();
        flipper.count = tickets;
        flipper.flipSlot = slotNumber;
        flipper.waitMillis = delayMillis;
        flipper.running = true;
        AutoConfig.start(flipper);
    }
}
