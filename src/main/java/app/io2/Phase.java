package app.io2;

/**
 * Tự đánh's phases: waiting for a target, or fighting one.
 */
public final class Phase {
    public static final Phase WAITING = new Phase();
    public static final Phase ENGAGED = new Phase();

    private Phase() {
    }
}
