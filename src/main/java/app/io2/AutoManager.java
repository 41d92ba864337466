package app.io2;

/**
 * The name AutoFlipper gives the auto manager.
 */
final class AutoManager {
    static void stopAuto() {
        AutoConfig.stop();
    }
}
