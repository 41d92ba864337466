package app.io2;

/**
 * The name InstallForm gives the info message.
 */
final class Notifier {
    static void show(String text) {
        b.Alerts.show(text);
    }
}
