/**
 * Hears a command by its code, with its payload.
 */
public interface MessageListener {
    void onMessage(int code, Object payload);
}
