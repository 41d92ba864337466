package app;

import app.io2.Service;

/**
 * The name FrameRegistry gives the private chat request.
 */
final class chat {
    static void sendText(String name, String text) {
        Service.getInstance().chatTo(name, text);
    }
}
