/**
 * Something that steps once a tick.
 */
public interface Updatable {
    void advance();
}
