/*
 * Automatic attack mode that, each tick, either activates itself, halts the character, clears its
 * target or resumes toward a saved home point. chooseAction reads the action at the player's
 * position, preparing targets first only when target configuration is enabled and has entries.
 * reset saves the player's current position as home and sets the phase to WAITING with ENGAGED
 * next. update then uses that phase and home when it resumes.
 */
package app.io2;

public final class FrameWriter
        extends AutoMode {
    @Override
    public final ModeAction chooseAction(Char me,
            int start, int end,
            Char other,
            boolean flag) {
        ModeAction result;
        if (TargetConfig.enabled
                && TargetConfig.entries.size()
                > 0) {
            // Targets are prepared only when targeting is enabled and has entries; the action is
            // then read at the player's position.
            prepareTargets(end,
                    flag);
            result = AutoMode.actionAt(me.cx,
                    me.cy);
        } else {
            // Same position lookup as the targeted branch, so the result differs only in whether
            // prepareTargets ran first.
            result = AutoMode.actionAt(me.cx,
                    me.cy);
        }
        return result;
    }

    @Override
    public final void reset() {
        super.reset();
        phase = Phase.WAITING;
        nextPhase = Phase.ENGAGED;
        // Home is read after super.reset(), so resume later gets the position held at the last
        // reset.
        homeX = Char.getMyChar().cx;
        homeY = Char.getMyChar().cy;
    }

    @Override
    public final void update() {
        if (AutoMode.canAct(Char.getMyChar())) {
            if (app.io.Player.autoAttack) {
                AutoMode.setActive(true);
            }
        } else if (!AutoMode.busy
                && Char.moving) {
            // Reached only when canAct fails, busy is false and the character is moving.
            halt();
        } else if (phase
                == Phase.WAITING
                && (manual
                || nextPhase
                == Phase.ENGAGED)) {
            // Clear the current target before waiting again
            setTargetIndex(-1);
            setTargetPoint(-1,
                    -1);
        } else if (app.io.Player.autoAttack) {
            resume(phase,
                    nextPhase,
                    homeX,
                    homeY);
        }
    }

    @Override
    public final String toString() {
        return "Tự đánh";
    }
}
