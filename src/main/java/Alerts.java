/**
 * The name AutoFlipForm and GroupFilterScreen give the info message.
 */
final class Alerts {
    static void show(String text) {
        b.Alerts.show(text);
    }
}
