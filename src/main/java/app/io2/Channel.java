package app.io2;

/**
 * The name the login thread gives the request sender.
 */
public final class Channel {
    public static Service getStream() {
        return Service.getInstance();
    }
}
