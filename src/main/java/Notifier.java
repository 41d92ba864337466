/**
 * What MessageDispatcher tells before it updates the registry. Nothing listens to it, so it does
 * nothing.
 */
final class Notifier {
    static void broadcast() {
    }
}
