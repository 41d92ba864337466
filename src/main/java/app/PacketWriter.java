/*
 * Runs one step of a mob-hunting task each time close() is called. Call setup or set first to
 * store the mob template, map and zone; both call reset on the base class. Each step stops the
 * task when the player is dead and autoPause is on, or calls recover on low health. Otherwise it
 * handles a timed event and a timed item use, then either travels to the stored map and zone or,
 * once there, returns to town, picks a target with findTarget, or moves to a mob and attacks.
 */
package app;

import java.util.Calendar;

import app.io2.Char;
import app.io2.GameCanvas;
import app.io2.GameScreen;
import app.io2.Mob;
import app.io2.MobTemplate;
import app.io2.TileMap;

public final class PacketWriter extends Task {
    /**
     * Index into MobTemplate.templates; toString shows only the bare label when it is outside that
     * array.
     */
    public int mobId;

    // Picks the first live entry with status 3, one tied to the player, or status 1.
    private static Mob findTarget() {
        // Candidates are checked in list order and the first live one meeting any of the three
        // tests wins, so a later status-3 mob never beats an earlier status-1 mob. Returns
        // null when the list is empty or nothing qualifies.
        for (int i = 0; i
                < GameScreen.mobs.size(); i++) {
            Mob candidate = (Mob) GameScreen.mobs.elementAt(i);
            if (candidate != null
                    && candidate.status != 0) {
                if (candidate.status
                        == 3) {
                    return candidate;
                }
                // A live mob whose ownerId equals the player's charID wins whatever its nonzero
                // status.
                if (Frame.getPlayer().charID
                        == candidate.ownerId) {
                    return candidate;
                }
                if (candidate.status
                        == 1) {
                    return candidate;
                }
            }
        }
        return null;
    }

    /**
     * Unlike set, this also derives anyZone from MapInfo.ignoresZone, so a later close() accepts
     * any zone of the map; set does not assign anyZone itself.
     */
    public final void setup(int mob, int map, int zone) {
        super.reset();
        mapId = map;
        zoneId = zone;
        anyZone = MapInfo.ignoresZone(map);
        mobId = mob;
    }

    public final void set(int mob, int map, int zone) {
        super.reset();
        mobId = mob;
        mapId = map;
        zoneId = zone;
    }

    @Override
    public final void close() {
        // The death check comes first, so nothing else runs while the player is dead.
        if (Task.isDead(Frame.getPlayer())) {
            if (Char.autoPause) {
                Task.setStopped(true);
            }
        } else if (!Task.stopped
                && Frame.lowHealth()) {
            recover();
        } else {
            // Timed event handling at the configured hour and minute
            if (Settings.eventEnabled) {
                // Hour and minute are compared exactly, so this branch fires on every call during
                // that whole minute, e.g. 20:00:00 to 20:00:59 for eventHour 20, eventMinute 0.
                if (Schedule.getField(Calendar.HOUR_OF_DAY)
                        == Settings.eventHour
                        && Schedule.getField(Calendar.MINUTE)
                        == Settings.eventMinute) {
                    // Inside map 157 with stayInEvent set, the left command keeps the player
                    // there; otherwise the joined and finished flags are set before the right
                    // command runs.
                    if (Schedule.mapId()
                            == 157) {
                        if (Settings.stayInEvent) {
                            Screen.leftCommand.prepare();
                            Screen.execute(Screen.leftCommand);
                            return;
                        }
                        Schedule.joined = true;
                        Schedule.finished = false;
                    }
                    Screen.rightCommand.activate();
                    Screen.execute(Screen.rightCommand);
                    return;
                }
                // Matches one hour after the start, e.g. 21:00 for an event at 20:00; the hour is
                // not wrapped, so eventHour 23 gives 24, which HOUR_OF_DAY, ranging 0 to 23, never
                // equals.
                if (Schedule.getField(Calendar.HOUR_OF_DAY)
                        == Settings.eventHour
                        + 1
                        && Schedule.getField(Calendar.MINUTE)
                        == Settings.eventMinute
                        && Schedule.mapId()
                        == 157
                        && !Settings.stayInEvent) {
                    Schedule.joined = false;
                    Schedule.finished = true;
                    Screen.rightCommand.activate();
                    Screen.execute(Screen.rightCommand);
                    return;
                }
            }
            // Uses item 280 at the configured hour and minute
            if (Settings.itemEnabled) {
                // While Schedule.busy holds, every call returns here, so hunting is skipped until
                // it clears.
                if (Schedule.busy) {
                    if (Schedule.mapId()
                            == 157
                            && Settings.stayInEvent) {
                        Screen.leftCommand.prepare();
                        Screen.execute(Screen.leftCommand);
                        return;
                    }
                    Screen.rightCommand.activate();
                    Screen.execute(Screen.rightCommand);
                    return;
                }
                if (Schedule.getField(Calendar.HOUR_OF_DAY)
                        == Settings.itemHour
                        && Schedule.getField(Calendar.MINUTE)
                        == Settings.itemMinute
                        && Frame.hasItem(280)
                        && !Schedule.busy) {
                    // Runs only when the player holds item 280, then pauses 200 ms.
                    Service.getInstance()
                            .useItem(Frame.getItem(280).index);
                    ThreadUtil.sleep(200L);
                }
            }
            // The map must match; anyZone skips the zone comparison.
            if (mapId
                    == TileMap.mapID
                    && (anyZone
                    || zoneId
                    == TileMap.zoneID)) {
                // With autoSell on and outside a safe map, 4 free slots sends the player to town
                // while 5 keeps hunting.
                if (Frame.autoSell
                        && Screen.isReady()
                        && Frame.freeSlots()
                        < 5
                        && !MapInfo.isSafe(TileMap.mapID)) {
                    Task.returnToTown();
                } else if (Char.getMyChar().target == null
                        && findTarget()
                        != null) {
                    // Only reached when the character has no target; the first qualifying mob is
                    // stored and the menu index is reset to -1.
                    Frame.getPlayer().target = findTarget();
                    GameCanvas.menu.setIndex(-1);
                } else {
                    // Moves toward a mob of template mobId near a spot chosen within the
                    // configured area, then attacks with -1.
                    moveToMob(mobId,
                            findSpot(Frame.areaX,
                            Frame.areaY,
                            Frame.areaSize));
                    attack(-1);
                }
            } else {
                // Outside the stored map or zone, travels to destX, destY there.
                moveTo(mapId,
                        zoneId,
                        destX,
                        destY);
            }
        }
    }

    @Override
    public final String toString() {
        String s;
        if (mobId
                >= 0
                && mobId
                < MobTemplate.templates.length) {
            s = new StringBuffer("T\u00e0n s\u00e1t ")
                    .append(MobTemplate.templates[mobId].name)
                    .toString();
        } else {
            s = "T\u00e0n s\u00e1t";
        }
        return s;
    }
}
