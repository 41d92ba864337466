package app.io;

/**
 * The name FrameTable gives the private chat request.
 */
final class Messages {
    static void send(String name, String text) {
        app.io2.Service.getInstance().chatTo(name, text);
    }
}
