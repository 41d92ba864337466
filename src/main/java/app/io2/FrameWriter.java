package app.io2;

public final class FrameWriter
        extends AutoMode {
    @Override
    public final ModeAction chooseAction(Actor frame,
            int cursorStart, int cursorEnd,
            Actor other,
            boolean flag) {
        ModeAction result;
        if (TargetConfig.enabled
                && TargetConfig.entries.size()
                > 0) {
            // Targets are prepared only when targeting is enabled and has entries; the action is
            // then read at the frame's position.
            prepareTargets(cursorEnd,
                    flag);
            result = AutoMode.actionAt(frame.posX,
                    frame.posY);
        } else {
            result = AutoMode.actionAt(frame.posX,
                    frame.posY);
        }
        return result;
    }

    @Override
    public final void reset() {
        super.reset();
        // Reset starts in WAITING with ENGAGED queued, and stores the current actor's position as
        // home for a later resume.
        phase = Phase.WAITING;
        nextPhase = Phase.ENGAGED;
        homeX = Actor.current().posX;
        homeY = Actor.current().posY;
    }

    @Override
    public final void update() {
        // Branch order matters: acting wins over halting, and a waiting actor halts only while
        // AutoMode is not busy.
        if (AutoMode.canAct(Actor.current())) {
            if (Actor.autoEnabled) {
                AutoMode.setActive(true);
            }
        } else if (!AutoMode.busy
                && Actor.current().waiting) {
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
        } else if (Actor.autoEnabled) {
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
