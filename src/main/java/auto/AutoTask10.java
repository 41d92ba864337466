package auto;

public class AutoTask10 extends BaseTask {

    @Override
    public String toString() {
        return "Auto Nhiệm Vụ 10";
    }

    @Override
    public final void execute() {
        Frame frame = Frame.current();
        if (isReady(frame)) {
            Actions.log("Xong!");
            TaskRunner.finish();
            return;
        }
        byte type = Actions.readByte();
        byte value = Actions.readNext();
        if (Frame.current().state <= 0) {
            BaseTask.stop(false);
            return;
        }
        if (frame.target == null) {
            // Until Session.value equals type, a tile of that type is placed; once it matches, the
            // task moves to value and clears pending.
            if (Session.value != type) {
                super.placeTile(type, -2, -1, -1);
            } else {
                Actions.moveTo(value, 0, 0);
                Area.scanAround().check(value, 0);
                Movement.reset();
                pending = -1;
            }
            return;
        }

        // An index at or past the last slot leaves no next target, so this repeats the
        // missing-target handling.
        if (frame.target.index >= frame.target.targets.length - 1) {
            if (Session.value != type) {
                super.placeTile(type, -2, -1, -1);
            } else {
                Actions.moveTo(value, 0, 0);
                Area.scanAround().check(value, 0);
                Movement.reset();
                pending = -1;
            }
            return;
        }

        applyAction(frame, type, value);
    }
}
