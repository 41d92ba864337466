package app.io2;

/**
 * The name the throttled sender gives the private chat request.
 */
final class MessageSender {
    static void send(String name, String text) {
        Service.getInstance().chatTo(name, text);
    }
}
