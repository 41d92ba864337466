/*
 * Automates a player's chain of repeatable tasks, one step per tick. With no task held, it walks
 * to a village and picks menu entry (2,1,0). With a finished task, it picks (2,1,1). Otherwise it
 * either picks (2,1,2) when that task type's cancel flag is set, or starts automatic play. The
 * deadline field keeps onTick to at most one action per 100 ms, and automation stops once
 * taskCount is zero with no task held. The public flags and mapId/zoneId are read on every tick,
 * so changing them takes effect on the next action.
 */
package app.io;

import app.io2.TileMap;

public final class AutoRankFrame extends AutoRankBase {
    public int count;
    public String message;
    public boolean cancelType5;
    public int mapId;
    public boolean cancelOtherTypes;
    public int state;
    public int selectedIndex = -1;
    public boolean cancelType8;
    public boolean cancelType4;
    public boolean cancelType0And1;
    public boolean cancelType9;
    public int index;
    /**
     * Earliest time in milliseconds at which onTick may act again. Every action pushes it 100 ms
     * ahead.
     */
    private long deadline;
    public boolean cancelType6And7;
    public boolean cancelType3;
    public int retry;
    public int zoneId;
    public int lastIndex;

    /**
     * A value of -1 marks mapId, zoneId and the indexes as unset. Types 0/1, type 5 and any type
     * that falls through the switch are flagged by default; the rest are not.
     */
    public AutoRankFrame() {
        state = -1;
        message = "";
        index = -1;
        retry = 0;
        mapId = -1;
        zoneId = -1;
        lastIndex = -1;
        count = 0;
        cancelType6And7 = false;
        cancelType8 = false;
        cancelType9 = false;
        cancelType4 = false;
        cancelType0And1 = true;
        cancelOtherTypes = true;
        cancelType3 = false;
        cancelType5 = true;
        // Starting the deadline at the current time lets the first tick act at once.
        deadline = System.currentTimeMillis();
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onTick() {
        // Ticks before the deadline do nothing, so each action gets at least 100 ms before the
        // next one.
        if (System.currentTimeMillis() >= deadline) {
            // An open menu is closed before anything else, so the menu selections below start from
            // a closed menu.
            if (AutoRankBase.hasOpenMenu(Player.current())) {
                Screen.getInstance().closeMenu();
                deadline = System.currentTimeMillis() + 100L;
            } else if (Player.current().task == null) {
                // A zero taskCount with no task held ends the run instead of fetching another
                // task.
                if (Player.current().taskCount == 0) {
                    Auto.stop();
                } else if (AutoRankBase.hasOpenMenu(Player.current())) {
                    Screen.getInstance().closeMenu();
                    deadline = System.currentTimeMillis() + 100L;
                } else {
                    // Outside a village, a school map is left with goTo(1, ...) and any other map
                    // with goHome(). Entry (2,1,0) is chosen only once a village is reached.
                    if (!GameMap.isVillage(TileMap.mapID)) {
                        if (GameMap.isSchool(TileMap.mapID)) {
                            super.goTo(1, -1, -1, -1);
                        } else {
                            goHome();
                        }
                    } else {
                        Game.menuSelect(2, 1, 0);
                    }
                    deadline = System.currentTimeMillis() + 100L;
                }
            } else {
                Task task = Player.current().task;
                // A task counts as done when count reaches maxCount; it is handed in through entry
                // (2,1,1) from a village.
                if (task.count >= task.maxCount) {
                    if (AutoRankBase.hasOpenMenu(Player.current())) {
                        Screen.getInstance().closeMenu();
                        deadline = System.currentTimeMillis() + 100L;
                    } else if (!GameMap.isVillage(TileMap.mapID)) {
                        if (GameMap.isSchool(TileMap.mapID)) {
                            super.goTo(1, -1, -1, -1);
                        } else {
                            goHome();
                        }
                        deadline = System.currentTimeMillis() + 100L;
                    } else {
                        Game.menuSelect(2, 1, 1);
                        deadline = System.currentTimeMillis() + 100L;
                    }
                } else {
                    // The inherited taskMapId always follows mapId. taskZoneId is overwritten only
                    // when a zone is set, so -1 keeps whatever it held.
                    if (taskMapId != mapId) {
                        taskMapId = mapId;
                    }
                    if (zoneId != -1 && taskZoneId != zoneId) {
                        taskZoneId = zoneId;
                    }
                    // Types 0/1 without their flag, and type 2, break out to the cancelOtherTypes
                    // check below. For example, type 1 with cancelType0And1 false still selects
                    // (2,1,2) when cancelOtherTypes keeps its default of true.
                    switch (task.type) {
                        case 0:
                        case 1:
                            if (cancelType0And1) {
                                Game.menuSelect(2, 1, 2);
                                deadline = System.currentTimeMillis() + 100L;
                                return;
                            }
                            break;
                        case 2:
                            break;
                        case 3:
                            if (cancelType3) {
                                Game.menuSelect(2, 1, 2);
                                deadline = System.currentTimeMillis() + 100L;
                                return;
                            }
                            // Only values below 10 are raised to 11, so a threshold of exactly 10
                            // stays at 10.
                            if (Player.hpThreshold < 10) {
                                Player.hpThreshold = 11;
                            }
                            if (!Player.autoAttack) {
                                Player.autoAttack = true;
                            }
                            if (!Player.autoSkill) {
                                Player.autoSkill = true;
                            }
                            Auto.start(-1, mapId, zoneId, true);
                            deadline = System.currentTimeMillis() + 100L;
                            return;
                        case 4:
                            if (cancelType4) {
                                Game.menuSelect(2, 1, 2);
                                deadline = System.currentTimeMillis() + 100L;
                                return;
                            }
                            // The ticket count is what remains of the task. For example, maxCount
                            // 5 and count 2 gives 3.
                            Auto.settings.ticketsNeeded = task.maxCount - task.count;
                            // item 340 is counted against the tickets still needed
                            if (Player.countItem(340) < Auto.settings.ticketsNeeded) {
                                // The message shows the total still needed, not the shortfall, and
                                // automation then stops.
                                Game.showMessage(new StringBuffer("Kh\u00f4ng \u0111\u1ee7 ")
                                        .append(task.maxCount - task.count)
                                        .append(" phi\u1ebfu may m\u1eafn trong h\u00e0nh trang. D\u1eebng Auto")
                                        .toString());
                                Auto.stop();
                                return;
                            }
                            // Off map 72, each tick shows a message and requests a map change. On
                            // map 72, each action waits on delay slot 30.
                            if (TileMap.mapID != 72) {
                                Game.showMessage("Di chuy\u1ec3n \u0111\u1ebfm map Oozaka");
                                GameMap.changeMap(72);
                            } else if (Game.isDelayOver(30)) {
                                // With zones listed and changeZone on, a setting of 0 picks a
                                // random zone and any other setting is 1-based, so setting 3
                                // selects zone index 2. Otherwise request 38 is sent.
                                if (TileMap.zones.length > 0 && Auto.settings.changeZone) {
                                    if (Auto.settings.zone == 0) {
                                        Game.selectedZone = RandomUtil.nextInt(0, 8);
                                    } else {
                                        Game.selectedZone = Auto.settings.zone - 1;
                                    }
                                    Game.targetZone = Game.selectedZone;
                                    Screen.getInstance().changeZone();
                                } else {
                                    Game.session().request(38);
                                }
                            } else {
                                // Delay slot 30 is started only while isDelayOver(30) reports
                                // false.
                                Game.startDelay(30);
                            }
                            deadline = System.currentTimeMillis() + 100L;
                            return;
                        case 5:
                            // Type 5 never starts automatic play. Without its flag it returns
                            // without moving the deadline, so the next tick checks again.
                            if (cancelType5) {
                                Game.menuSelect(2, 1, 2);
                                deadline = System.currentTimeMillis() + 100L;
                            }
                            return;
                        case 6:
                            if (cancelType6And7) {
                                Game.menuSelect(2, 1, 2);
                                deadline = System.currentTimeMillis() + 100L;
                                return;
                            }
                            // Type 6 uses fixed arguments (0, 1) instead of mapId.
                            Auto.start(0, 1, zoneId, true);
                            deadline = System.currentTimeMillis() + 100L;
                            return;
                        case 7:
                        case 8:
                        case 9:
                            // Types 7, 8 and 9 each check their own cancel flag, then turn on
                            // their Player mode flag and wait one tick. Automatic play starts on a
                            // later tick, once the flag is already set.
                            if (task.type == 7) {
                                if (cancelType6And7) {
                                    Game.menuSelect(2, 1, 2);
                                    deadline = System.currentTimeMillis() + 100L;
                                    return;
                                }
                                if (!Player.taskMode7) {
                                    Player.taskMode7 = true;
                                    deadline = System.currentTimeMillis() + 100L;
                                    return;
                                }
                            }
                            if (task.type == 8) {
                                if (cancelType8) {
                                    Game.menuSelect(2, 1, 2);
                                    deadline = System.currentTimeMillis() + 100L;
                                    return;
                                }
                                if (!Player.taskMode8) {
                                    Player.taskMode8 = true;
                                    deadline = System.currentTimeMillis() + 100L;
                                    return;
                                }
                            }
                            if (task.type == 9) {
                                if (cancelType9) {
                                    Game.menuSelect(2, 1, 2);
                                    deadline = System.currentTimeMillis() + 100L;
                                    return;
                                }
                                if (!Player.taskMode9) {
                                    Player.taskMode9 = true;
                                    deadline = System.currentTimeMillis() + 100L;
                                    return;
                                }
                            }
                            Auto.start(-1, mapId, zoneId, true);
                            deadline = System.currentTimeMillis() + 100L;
                            return;
                        default:
                            // Unknown types do nothing and leave the deadline unchanged.
                            return;
                    }
                    // Only types 0, 1 and 2 reach this point.
                    if (cancelOtherTypes) {
                        Game.menuSelect(2, 1, 2);
                        deadline = System.currentTimeMillis() + 100L;
                    }
                }
            }
        }
    }

    @Override
    public final String toString() {
        // Shows progress through 20 tasks from taskCount. For example, taskCount 20 gives 1/20 and
        // taskCount 1 gives 20/20.
        return new StringBuffer("Auto Danh V\u1ecdng: B\u1eadt - ")
                .append(20 - Player.current().taskCount + 1)
                .append("/20").toString();
    }
}
