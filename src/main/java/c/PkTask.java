/*
 * Each call of execute runs one step: when the session check passes, the task finishes only if
 * auto-pause is set; otherwise the controller ticks, then arrival is handled or a move toward the
 * target restarts.
 */
package c;

public final class PkTask
        extends Task {
    /**
     * Forwarded with phase on every restart.
     */
    private int pending;
    private int phase;

    @Override
    public final void execute() {
        if (check(Session.current())) {
            if (app.io2.Char.autoPause) {
                finish(true);
            }
        } else {
            Controller.tick();
            // the current position matches the target
            if (app.io2.Char.getMyChar().cx
                    == targetX
                    && app.io2.Char.getMyChar().cy
                    == targetY) {
                onReached();
            } else {
                start(targetX,
                        targetY,
                        phase,
                        pending);
            }
        }
    }

    @Override
    public final String toString() {
        return new StringBuffer("Auto PK: (").append("Tele").append(")").toString();
    }
}
