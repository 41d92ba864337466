/**
 * The name SetupForm gives the info message.
 */
final class Alert {
    static void show(String text) {
        b.Alerts.show(text);
    }
}
