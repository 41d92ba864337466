package app.io2;

/**
 * What the server says is pending: the bosses of the current map still to be fought.
 */
public final class ServerState {
    private static final ServerState state = new ServerState();
    public int pendingCount;

    public static ServerState current() {
        return state;
    }
}
