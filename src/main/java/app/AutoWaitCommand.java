/*
 * Advances an automatic wait task once per run call: a ready game state only triggers a revive
 * when auto-revive is on, an idle task executes at the current coordinates, and any other state
 * goes to applyState.
 */
package app;

import app.io2.Char;

public final class AutoWaitCommand
        extends AutoTask {
    @Override
    public final void run() {
        if (AutoTask.isReady(Game.getState())) {
            if (Char.autoRevive) {
                apply(true);
            }
        } else if (state
                == State.IDLE
                && (force
                || nextState
                == State.WAITING)) {
            execute(-1,
                    apply(Game.sameZone),
                    Game.x,
                    Game.y);
        } else {
            // WAITING is passed as the target state for every non-idle or non-waiting case.
            applyState(state,
                    nextState,
                    value,
                    State.WAITING);
        }
    }

    // Resets the task to its idle state.
    public final void init() {
        super.reset();
        state = State.IDLE;
        // With IDLE and WAITING set, the next run takes the execute branch unless the game state
        // is already ready.
        nextState = State.WAITING;
    }

    @Override
    public final String toString() {
        return "Auto ch\u1edd l\u1ec7nh";
    }
}
