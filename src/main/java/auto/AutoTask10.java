/*
 * Runs one pass of an automated quest per execute call: it finishes when isFinished holds, stops
 * when hp is zero or below, walks to the npc's map and talks to the npc when there is no progress
 * or all steps are done, and otherwise hands the pass to applyAction.
 */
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
        Char me = Char.getMyChar();
        if (isFinished(me)) {
            Actions.log("Xong!");
            TaskRunner.finish();
            return;
        }
        byte mapId = Actions.npcMap();
        byte npcId = Actions.npcId();
        // A dead character stops the task with false rather than finishing it.
        if (Char.getMyChar().hp <= 0) {
            BaseTask.stop(false);
            return;
        }
        if (me.progress == null) {
            // Until the player is on the npc's map, the task goes there; once there, it talks to the
            // npc and clears pending.
            if (TileMap.mapID != mapId) {
                super.moveTo(mapId, -2, -1, -1);
            } else {
                Actions.openMenu(npcId, 0, 0);
                Area.instance().confirmMenu(npcId, 0);
                Movement.dropTarget();
                pending = -1;
            }
            return;
        }

        // A step count that has reached the total takes the same path to the npc as missing
        // progress.
        if (me.progress.step >= me.progress.steps) {
            if (TileMap.mapID != mapId) {
                super.moveTo(mapId, -2, -1, -1);
            } else {
                Actions.openMenu(npcId, 0, 0);
                Area.instance().confirmMenu(npcId, 0);
                Movement.dropTarget();
                pending = -1;
            }
            return;
        }

        // This is reached only with progress present and step below steps.
        applyAction(me, mapId, npcId);
    }
}
