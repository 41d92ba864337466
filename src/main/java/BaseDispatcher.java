/**
 * The base of MessageDispatcher: refresh, which its first command runs. There is nothing to redo,
 * so it does nothing.
 */
public abstract class BaseDispatcher {
    void refresh() {
    }
}
