package auto;

import app.io2.Char;
import app.io2.TileMap;

public class AutoTask10 extends BaseTask {

    @Override
    public String toString() {
        return "Auto Nhiệm Vụ 10";
    }

    @Override
    public final void execute() {
        Char frame = Char.getMyChar();
        if (isReady(frame)) {
            Actions.log("Xong!");
            TaskRunner.finish();
            return;
        }
        byte type = Actions.readByte();
        byte value = Actions.readNext();
        if (Char.getMyChar().hp <= 0) {
            BaseTask.stop(false);
            return;
        }
        if (frame.progress == null) {
            // Until Session.value equals type, a tile of that type is placed; once it matches, the
            // task moves to value and clears pending.
            if (TileMap.mapID != type) {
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
        if (frame.progress.step >= frame.progress.steps) {
            if (TileMap.mapID != type) {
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
