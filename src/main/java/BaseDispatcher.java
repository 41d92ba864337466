/**
 * The base of MessageDispatcher: refresh, which its first command runs. The first commit gives it
 * nothing to redo, so it does nothing.
 */
public abstract class BaseDispatcher {
    void refresh() {
    }
}
