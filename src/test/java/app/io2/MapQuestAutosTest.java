/*
 * Logs in as the account "tuan" and runs the map, quest and fight autos against the StandIn
 * server. Each auto is started from its auto list entry, its settings form or a PacketWriter. The
 * test then waits with StandIn.await for what the auto should change: the map, the live mobs, the
 * chat, the coins or the quest stage. Tests that move the character elsewhere end by changing back
 * to map 22, so the next test starts there. AutoConfig.stop ends the auto a test started.
 */
package app.io2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;

import org.junit.BeforeClass;
import org.junit.Test;

import app.AutoWaitCommand;
import app.io.FameSettingsForm;
import app.io.PkList;
import app.io.Player;

/**
 * The map, quest and fight autos, started from the auto list or their form, against the stand-in.
 */
public class MapQuestAutosTest {
    @BeforeClass
    public static void login() throws Exception {
        // Set before Emulator.start, which starts the MIDlet only on its first call in this JVM.
        System.setProperty("game.account", "tuan");
        Emulator.start();
        // Ready once the login has ended (state CLOSED), two characters are listed, and the
        // character's progress and its 20 tasks have arrived.
        assertTrue(StandIn.await(() -> Scheduler.state == Status.CLOSED && GameScreen.chars.size() == 2
                && Char.getMyChar().progress != null && Char.getMyChar().taskCount == 20, 20000));
    }

    /**
     * Counts the mobs of the template whose status is not 0. A count of 0 is what the tests take
     * as all killed.
     */
    static int liveMobs(int template) {
        int live = 0;
        for (int i = 0; i < GameScreen.mobs.size(); i++) {
            Mob mob = (Mob) GameScreen.mobs.elementAt(i);
            live += mob.templateId == template && mob.status != 0 ? 1 : 0;
        }
        return live;
    }

    @Test
    public void danhVongTakesCancelsAndHandsInTasksUntilNoneAreLeft() throws Exception {
        FameSettingsForm form = FameSettingsForm.getInstance();
        // all types but 4 are cancelled; type 4 is done by changing zones in Oozaka
        ((ChoiceGroup) ModMenuTest.field(form, "cancelGroup")).setSelectedFlags(new boolean[]{true, true, false, true, true, true, true, true});
        ((ChoiceGroup) ModMenuTest.field(form, "changeZoneGroup")).setSelectedIndex(0, true);
        ((javax.microedition.lcdui.TextField) ModMenuTest.field(form, "changeZoneField")).setString("0");
        ((ChoiceGroup) ModMenuTest.field(form, "autoGroup")).setSelectedIndex(0, true);
        // Kept so the reward can be checked after the auto has handed in its tasks.
        int xu = Char.getMyChar().xu;
        // each 30 s wait between zone changes is cut to its last 200 ms
        java.lang.reflect.Field wait = app.io.Game.class.getDeclaredField("delayEnd");
        wait.setAccessible(true);
        // Polls delayEnd every 20 ms and moves any end more than 20 s ahead 29800 ms earlier, so
        // now + 30000 becomes now + 200. The 20 s threshold keeps a wait that is already cut from
        // being cut again. Interrupting the thread makes sleep throw, and the swallowed exception
        // ends the loop.
        Thread cut = new Thread(() -> {
            try {
                while (true) {
                    long end = (Long) wait.get(null);
                    if (end > System.currentTimeMillis() + 20000) {
                        wait.set(null, end - 29800);
                    }
                    Thread.sleep(20);
                }
            } catch (Exception e) {
            }
        });
        cut.start();
        // Firing the form's SAVE command stores the settings and also starts the auto, as the next
        // assertion checks.
        form.commandAction((Command) ModMenuTest.field(Class.forName("app.io.FormParts"), "SAVE"), form);
        assertTrue(AutoConfig.currentAuto instanceof app.io.AutoRankFrame);
        // the mod menu stays open while it runs
        Thread.sleep(300);
        // SOFT_LEFT on the map screen must open the mod menu even while the auto runs.
        GameScreen.getInstance().keyPressed(GameScreen.SOFT_LEFT);
        Thread.sleep(300);
        assertTrue(GameCanvas.menu.isOpen);
        GameCanvas.menu.close();
        // Waits up to 90 s for the auto to finish and clear currentAuto, and only then stops the
        // cutter thread.
        assertTrue(StandIn.await(() -> AutoConfig.currentAuto == null, 90000));
        cut.interrupt();
        assertEquals(0, Char.getMyChar().taskCount);
        // the two tasks of type 2 ask nothing and the two of type 4 are done: all four are handed in
        assertTrue(StandIn.await(() -> Char.getMyChar().xu == xu + 200, 3000));
    }

    /**
     * Puts the event start at the current minute, hoursAfter hours before now. With hoursAfter 1
     * at hour 0 the hour would be -1.
     */
    static void eventWindow(int hoursAfter) {
        java.util.Calendar now = java.util.Calendar.getInstance();
        app.Settings.eventHour = now.get(java.util.Calendar.HOUR_OF_DAY) - hoursAfter;
        app.Settings.eventMinute = now.get(java.util.Calendar.MINUTE);
    }

    @Test
    public void tanSatGoesToTheEventAndStaysUntilTheSecondWindow() throws Exception {
        app.Settings.eventEnabled = true;
        app.Settings.stayInEvent = false;
        app.Settings.itemEnabled = false;
        app.PacketWriter hunt = new app.PacketWriter();
        hunt.setup(3, 22, 0);
        // Up to 100 runs, 50 ms apart, for the hunt to move the character to map 157 while the
        // event window is open.
        for (int i = 0; i < 100 && TileMap.mapID != 157; i++) {
            eventWindow(0);
            hunt.run();
            Thread.sleep(50);
        }
        assertEquals(157, TileMap.mapID);
        // Twenty more runs inside the open window must keep the character on 157.
        for (int i = 0; i < 20; i++) {
            eventWindow(0);
            hunt.run();
            Thread.sleep(50);
            assertEquals(157, TileMap.mapID);
        }
        // the second window, an hour on, goes back (none at 0 h: the event hour has no hour before)
        if (java.util.Calendar.getInstance().get(java.util.Calendar.HOUR_OF_DAY) > 0) {
            eventWindow(1);
            hunt.run();
            assertTrue(StandIn.await(() -> TileMap.mapID == 22, 3000));
        }
        // Turns the event off and returns to map 22 for the tests after this one.
        app.Settings.eventEnabled = false;
        Service.getInstance().changeMap(22, 0);
        assertTrue(StandIn.await(() -> TileMap.mapID == 22, 3000));
    }

    @Test
    public void tanSatHuntsTheNearestMobsKindAndAutoDeadPausesIt() throws Exception {
        // Starts the hunt from its auto list entry and waits for every mob of template 3 to be
        // down.
        TradeAutosTest.entry("Tàn sát").advance();
        assertTrue(StandIn.await(() -> liveMobs(3) == 0, 10000));
        AutoConfig.stop();

        app.PacketWriter hunt = new app.PacketWriter();
        hunt.setup(3, 23, 0);
        hunt.run();
        assertTrue(StandIn.await(() -> TileMap.mapID == 23, 3000));
        // With autoPause set and hp at 0, a single run must stop the task. hp and the flag are
        // restored afterwards so later tests see a live character.
        Char.autoPause = true;
        Char.getMyChar().hp = 0;
        hunt.run();
        assertTrue(AutoTask.stopped);
        Char.getMyChar().hp = Char.getMyChar().maxHp;
        Char.autoPause = false;
        Service.getInstance().changeMap(22, 0);
        assertTrue(StandIn.await(() -> TileMap.mapID == 22, 3000));
    }

    @Test
    public void tuDanhFightsTheMobsAroundHome() throws Exception {
        // After applyItem(18) the test waits for one live mob of template 0, then turns on
        // autoAttack before starting the fight auto.
        Service.getInstance().applyItem(18);
        assertTrue(StandIn.await(() -> liveMobs(0) == 1, 3000));
        Player.autoAttack = true;
        TradeAutosTest.entry("Tự đánh").advance();
        assertTrue(StandIn.await(() -> liveMobs(0) == 0, 10000));
        AutoConfig.stop();
    }

    @Test
    public void autoPkAttacksTheNamesOfThePkList() throws Exception {
        // Adds the name through the list's own Add and OK commands, and only when it is absent, so
        // a rerun adds no duplicate.
        if (!PkList.contains("botvx1")) {
            PkList.getInstance().show();
            ModMenuTest.command(PkList.getInstance(), "cmdAdd");
            ((javax.microedition.lcdui.TextField) ModMenuTest.field(PkList.getInstance(), "fieldName")).setString("botvx1");
            ModMenuTest.command(PkList.getInstance(), "cmdOk");
        }
        TradeAutosTest.entry("Auto PK").advance();
        // The server announces the kill in chat.
        assertTrue(StandIn.await(() -> WorldTest.chatHas("botvx1: bị tuan hạ"), 10000));
        AutoConfig.stop();
    }

    @Test
    public void autoWaitCommandRunsTheControllersBotCommandAndComesBack() throws Exception {
        // The controller is "trader", the coin range is exactly 100 to 100, and the single bot
        // botvx1 is paired with 100 in secondList.
        BotConfig.controllerName = "trader";
        BotConfig.xuMin = 100;
        BotConfig.xuMax = 100;
        ListData.accounts.removeAllElements();
        ListData.secondList.removeAllElements();
        ListData.accounts.addElement("botvx1");
        ListData.secondList.addElement(Integer.valueOf(100));
        int xu = Char.getMyChar().xu;
        TradeAutosTest.entry("Auto chờ lệnh").advance();
        AutoTask waiting = AutoConfig.currentAuto;
        // The controller's chat line "trader bot" makes the waiting auto hand over to an AutoBot.
        // Once the bot list is done, the AutoBot must hand back to the very same waiting instance.
        Service.getInstance().chat("trader bot");
        assertTrue(StandIn.await(() -> AutoConfig.currentAuto instanceof AutoBot, 5000));
        assertTrue(StandIn.await(() -> AutoConfig.currentAuto == waiting, 15000));
        assertTrue(waiting instanceof AutoWaitCommand);
        assertEquals("Đã auto hết ds bot, quay lại chờ lệnh", GameScreen.messages.lastElement());
        // Exactly 100 coins leave the character.
        assertTrue(StandIn.await(() -> Char.getMyChar().xu == xu - 100, 3000));
        AutoConfig.stop();
    }

    @Test
    public void theStoryQuestRunsThroughTheScriptFromAnotherMapAndNhiemVu10FinishesIt() throws Exception {
        // started away from the quest npc's map, the script finds the npc in the registry
        Service.getInstance().changeMap(72, 0);
        assertTrue(StandIn.await(() -> TileMap.mapID == 72, 3000));
        TradeAutosTest.entry("Auto nhiệm vụ chính").advance();
        // The story script must reach at least stage 6. Nhiệm Vụ 10 then ends by itself at stage 9
        // and posts "Xong!".
        assertTrue(StandIn.await(() -> Char.getMyChar().stage >= 6, 30000));
        TradeAutosTest.entry("Auto Nhiệm Vụ 10").advance();
        assertTrue(StandIn.await(() -> AutoConfig.currentAuto == null, 30000));
        assertEquals(9, Char.getMyChar().stage);
        assertEquals("Xong!", GameScreen.messages.lastElement());
    }

    @Test
    public void pkBossBringsTheEventBossDownThenPauses() throws Exception {
        Service.getInstance().changeMap(157, 0);
        // Map 157 must show one pending entry before the boss auto starts. Killing every
        // template-4 mob stops the task and clears that entry.
        assertTrue(StandIn.await(() -> TileMap.mapID == 157 && ServerState.current().pendingCount == 1, 3000));
        TradeAutosTest.entry("PKBoss S").advance();
        assertTrue(StandIn.await(() -> liveMobs(4) == 0 && AutoTask.stopped, 10000));
        assertEquals(0, ServerState.current().pendingCount);
        AutoConfig.stop();
        Service.getInstance().changeMap(22, 0);
        assertTrue(StandIn.await(() -> TileMap.mapID == 22, 3000));
    }
}
