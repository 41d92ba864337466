/*
 * Drives a fixed script one action per call: handleFrame reads the character's stage and progress
 * step, then confirms NPC menu options through GameService, uses a bag item, or travels to a map
 * and, once there, sets a target and status through inherited BaseHandler helpers. Menu, item and
 * action requests are followed by a blocking ResponseWaiter.waitForResponse, while plain travel is
 * not. The class keeps no state of its own; it reads me, TileMap.mapID and NpcRegistry.npcs, which
 * are held elsewhere, so a caller repeats handleFrame as stage and step change and stops once
 * isFinished returns true.
 */
package app.io2;

import app.io.ResponseWaiter;

// Runs a scripted sequence: each stage of the character picks a branch, and the
// character's current step inside that stage decides which NPC menu option to
// confirm, which map to travel to or which item to use.
public class MessageDispatcher
        extends BaseHandler {

    /**
     * Runs BaseHandler's init at construction, so it has happened before any handleFrame call on
     * this instance.
     */
    public MessageDispatcher() {
        super.init();
    }

    /**
     * Each call does at most one action, chosen first by me.stage and then by
     * me.progress.step. A stage outside 0..8 does nothing, and so does a step a stage does not
     * list. npcId is used as an index into NpcRegistry.npcs, so a negative byte value throws.
     */
    public void handleFrame(Char me, int map, byte npcId) {
        switch (me.stage) {
            case 0:
                {
                    // The registry array is indexed directly, so an npcId at or past its length
                    // also throws, and a null entry throws when menuItems is read.
                    NpcInfo npc = NpcRegistry.npcs[npcId];
                    // Pick the "talk" entry of the NPC's menu
                    for (int option = 0; option < npc.menuItems.length; option++) {
                        // Only the first cell of each menu row is compared, with an exact
                        // case-sensitive equals; the first matching row wins and its index becomes
                        // the option. Example: rows starting with A, the label, B give option 1.
                        if (npc.menuItems[option][0].equals("N\u00f3i chuy\u1ec7n")) {
                            NpcMenu.select(npcId, option, 0);
                            ResponseWaiter.waitForResponse();
                            return;
                        }
                    }
                    // No row matched, so nothing is sent or awaited; a repeat call at stage 0
                    // simply searches the menu again.
                    return;
                }
            case 1:
                // Only step 0 opens the menu with select before confirming; steps 1 to 4 send
                // confirmMenu alone, with options 1, 0, 1, 2, 0 for steps 0 to 4.
                if (me.progress.step == 0) {
                    NpcMenu.select(npcId, 0, 0);
                    GameService.getInstance().confirmMenu(npcId, 1);
                    ResponseWaiter.waitForResponse();
                    break;
                }
                if (me.progress.step == 1) {
                    GameService.getInstance().confirmMenu(npcId, 0);
                    ResponseWaiter.waitForResponse();
                    break;
                }
                if (me.progress.step == 2) {
                    GameService.getInstance().confirmMenu(npcId, 1);
                    ResponseWaiter.waitForResponse();
                    break;
                }
                if (me.progress.step == 3) {
                    GameService.getInstance().confirmMenu(npcId, 2);
                    ResponseWaiter.waitForResponse();
                    break;
                }
                if (me.progress.step == 4) {
                    GameService.getInstance().confirmMenu(npcId, 0);
                    ResponseWaiter.waitForResponse();
                }
                // Any step above 4 reaches here without sending anything.
                break;
            case 2:
                if (me.progress.step == 0) {
                    // Scans the bag in slot order and uses only the first non-null item with
                    // template id 194; the inner break leaves the for loop, not the switch.
                    for (int i = 0; i < me.arrItemBag.length; i++) {
                        Item item = me.arrItemBag[i];
                        if (item != null && item.template.id == 194) {
                            GameService.getInstance().useItem(item.index);
                            break;
                        }
                    }
                    // The wait runs even when no matching item was found and no request was sent.
                    ResponseWaiter.waitForResponse();
                    break;
                }
                if (me.progress.step == 1) {
                    // Arrival check: only when already on map 22 are target and status set;
                    // otherwise goToMap is called, and the next call at the same step checks the
                    // map again. Example: on map 5 the first call travels, and a later call on map
                    // 22 sets status 0.
                    if (TileMap.mapID == 22) {
                        setTarget(-1);
                        updateStatus(0, 1);
                        break;
                    }
                    // goToMap here is the inherited method, the same one the super.goToMap calls
                    // below reach, since this class does not override it.
                    goToMap(22, -1, -1, -1);
                }
                break;
            case 3:
                if (me.progress.step == 0) {
                    // Pauses 2 s before selecting NPC 4, which is a fixed index rather than
                    // npcId.
                    BaseHandler.sleep(2000L);
                    NpcMenu.select(4, 0, 0);
                    GameService.getInstance().requestAction(9, 0, 3);
                    ResponseWaiter.waitForResponse();
                    break;
                }
                if (me.progress.step == 1) {
                    for (int i = 0; i < me.arrItemBag.length; i++) {
                        Item item = me.arrItemBag[i];
                        // Same first-match scan as stage 2 step 0 but for template id 23, and
                        // again the wait follows whether or not an item was used.
                        if (item != null && item.template.id == 23) {
                            GameService.getInstance().useItem(item.index);
                            break;
                        }
                    }
                    ResponseWaiter.waitForResponse();
                    break;
                }
                if (me.progress.step == 2) {
                    // Steps 2 and 3 both need map 23 and differ only in the first updateStatus
                    // argument, 1 versus 2.
                    if (TileMap.mapID == 23) {
                        setTarget(-1);
                        updateStatus(1, 1);
                        break;
                    }
                    goToMap(23, -1, -1, -1);
                    break;
                }
                if (me.progress.step == 3) {
                    if (TileMap.mapID == 23) {
                        setTarget(-1);
                        updateStatus(2, 1);
                        break;
                    }
                    goToMap(23, -1, -1, -1);
                }
                break;
            case 4:
                if (me.progress.step == 0) {
                    // Each step pairs a map with a target and status: step 0 on map 21 clears the
                    // target with status -1, step 1 on map 21 targets 209 with status 3, step 2 on
                    // map 23 targets 210 with status 4. Every updateStatus call in this method
                    // passes 1 as its second argument.
                    if (TileMap.mapID == 21) {
                        setTarget(-1);
                        updateStatus(-1, 1);
                        break;
                    }
                    goToMap(21, -1, -1, -1);
                    break;
                }
                if (me.progress.step == 1) {
                    if (TileMap.mapID == 21) {
                        setTarget(209);
                        updateStatus(3, 1);
                        break;
                    }
                    goToMap(21, -1, -1, -1);
                    break;
                }
                if (me.progress.step == 2) {
                    if (TileMap.mapID == 23) {
                        setTarget(210);
                        updateStatus(4, 1);
                        break;
                    }
                    goToMap(23, -1, -1, -1);
                }
                break;
            case 5:
                if (me.progress.step == 0) {
                    // Same travel-then-act pattern on map 20; step 0 clears the target with status
                    // 3, and step 1 targets 211 with status 54.
                    if (TileMap.mapID == 20) {
                        setTarget(-1);
                        updateStatus(3, 1);
                        break;
                    }
                    goToMap(20, -1, -1, -1);
                    break;
                }
                if (me.progress.step == 1) {
                    if (TileMap.mapID == 20) {
                        setTarget(211);
                        updateStatus(54, 1);
                        break;
                    }
                    goToMap(20, -1, -1, -1);
                }
                break;
            case 6:
                if (me.progress.step == 0) {
                    // Step 0 follows the arrival-checked pattern for map 26.
                    if (TileMap.mapID == 26) {
                        setTarget(-1);
                        updateStatus(-1, 1);
                        break;
                    }
                    goToMap(26, -1, -1, -1);
                    break;
                }
                if (me.progress.step == 1) {
                    // Steps 1 to 3 pass -2 where the arrival-checked steps pass -1, skip the
                    // TileMap.mapID check, and follow travel with a fixed 500 ms pause rather than
                    // a response wait; they go to maps 2, 71 and 26 in that order.
                    super.goToMap(2, -2, -1, -1);
                    BaseHandler.sleep(500L);
                    break;
                }
                if (me.progress.step == 2) {
                    super.goToMap(71, -2, -1, -1);
                    BaseHandler.sleep(500L);
                    break;
                }
                if (me.progress.step == 3) {
                    super.goToMap(26, -2, -1, -1);
                    BaseHandler.sleep(500L);
                }
                break;
            case 7:
                if (me.progress.step == 0) {
                    // Step 0 follows the arrival-checked pattern for map 71.
                    if (TileMap.mapID == 71) {
                        setTarget(-1);
                        updateStatus(-1, 1);
                        break;
                    }
                    goToMap(71, -1, -1, -1);
                    break;
                }
                // Confirm options for steps 1 to 15 run 1, 0, 1, 1, 2, 2, 0, 2, 2, 1, 0, 1, 2, 2,
                // 1, and each request is awaited before returning.
                if (me.progress.step == 1) {
                    // Travel to map and opening the NPC menu happen in the same call. The menu
                    // is selected again at steps 6 and 11, and every step in between only
                    // confirms.
                    super.goToMap(map, -2, -1, -1);
                    NpcMenu.select(npcId, 0, 0);
                    GameService.getInstance().confirmMenu(npcId, 1);
                    ResponseWaiter.waitForResponse();
                    break;
                }
                if (me.progress.step == 2) {
                    GameService.getInstance().confirmMenu(npcId, 0);
                    ResponseWaiter.waitForResponse();
                    break;
                }
                if (me.progress.step == 3) {
                    GameService.getInstance().confirmMenu(npcId, 1);
                    ResponseWaiter.waitForResponse();
                    break;
                }
                if (me.progress.step == 4) {
                    GameService.getInstance().confirmMenu(npcId, 1);
                    ResponseWaiter.waitForResponse();
                    break;
                }
                if (me.progress.step == 5) {
                    GameService.getInstance().confirmMenu(npcId, 2);
                    ResponseWaiter.waitForResponse();
                    break;
                }
                if (me.progress.step == 6) {
                    NpcMenu.select(npcId, 0, 0);
                    GameService.getInstance().confirmMenu(npcId, 2);
                    ResponseWaiter.waitForResponse();
                    break;
                }
                if (me.progress.step == 7) {
                    GameService.getInstance().confirmMenu(npcId, 0);
                    ResponseWaiter.waitForResponse();
                    break;
                }
                if (me.progress.step == 8) {
                    GameService.getInstance().confirmMenu(npcId, 2);
                    ResponseWaiter.waitForResponse();
                    break;
                }
                if (me.progress.step == 9) {
                    GameService.getInstance().confirmMenu(npcId, 2);
                    ResponseWaiter.waitForResponse();
                    break;
                }
                if (me.progress.step == 10) {
                    GameService.getInstance().confirmMenu(npcId, 1);
                    ResponseWaiter.waitForResponse();
                    break;
                }
                if (me.progress.step == 11) {
                    NpcMenu.select(npcId, 0, 0);
                    GameService.getInstance().confirmMenu(npcId, 0);
                    ResponseWaiter.waitForResponse();
                    break;
                }
                if (me.progress.step == 12) {
                    GameService.getInstance().confirmMenu(npcId, 1);
                    ResponseWaiter.waitForResponse();
                    break;
                }
                if (me.progress.step == 13) {
                    GameService.getInstance().confirmMenu(npcId, 2);
                    ResponseWaiter.waitForResponse();
                    break;
                }
                if (me.progress.step == 14) {
                    GameService.getInstance().confirmMenu(npcId, 2);
                    ResponseWaiter.waitForResponse();
                    break;
                }
                if (me.progress.step == 15) {
                    GameService.getInstance().confirmMenu(npcId, 1);
                    ResponseWaiter.waitForResponse();
                }
                // Step 0 is handled above, so only steps above 15 arrive here with no action
                // taken.
                break;
            case 8:
                {
                    // Step 0 follows the arrival-checked pattern for map 26 and never reaches the
                    // menu code below.
                    if (me.progress.step == 0) {
                        if (TileMap.mapID == 26) {
                            setTarget(-1);
                            updateStatus(-1, 1);
                            break;
                        }
                        goToMap(26, -1, -1, -1);
                        break;
                    }
                    // Every step of stage 8 other than 0 lands here. Each call travels to map,
                    // requests the NPC menu and then looks for the talk entry.
                    super.goToMap(map, -2, -1, -1);
                    // requestMenu runs before the registry row is read, and no wait separates the
                    // two, so the scan sees whatever menuItems holds at that moment.
                    NpcMenu.requestMenu(npcId);
                    NpcInfo npc = NpcRegistry.npcs[npcId];
                    for (int option = 0; option < npc.menuItems.length; option++) {
                        if (npc.menuItems[option][0].equals("N\u00f3i chuy\u1ec7n")) {
                            NpcMenu.select(npcId, option, 0);
                            ResponseWaiter.waitForResponse();
                            // After the selection's response arrives, a further 1 s pause runs
                            // before returning.
                            BaseHandler.sleep(1000L);
                            return;
                        }
                    }
                    // No talk row found: the call ends after travel and the menu request, with
                    // nothing selected or awaited.
                    return;
                }
            default:
                break;
        }
    }

    // Stages from 9 on are past the ones handled above
    public boolean isFinished(Char me) {
        // Any stage of 9 or above counts as finished, and negative stages, which handleFrame also
        // ignores, count as unfinished.
        return me.stage >= 9;
    }
}
