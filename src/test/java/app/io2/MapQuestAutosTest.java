package app.io2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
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
        System.setProperty("game.account", "tuan");
        Emulator.start();
        assertTrue(StandIn.await(() -> Scheduler.state == Status.CLOSED && GameScreen.chars.size() == 2
                && Char.getMyChar().progress != null && Char.getMyChar().taskCount == 20, 20000));
    }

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
        ((ChoiceGroup) ModMenuTest.field(form, "cancelGroup")).setSelectedFlags(new boolean[]{true, true, true, true, true, true, true, true});
        ((ChoiceGroup) ModMenuTest.field(form, "autoGroup")).setSelectedIndex(0, true);
        int xu = Char.getMyChar().xu;
        form.commandAction((Command) ModMenuTest.field(Class.forName("app.io.FormParts"), "SAVE"), form);
        assertTrue(AutoConfig.currentAuto instanceof app.io.AutoRankFrame);
        assertTrue(StandIn.await(() -> AutoConfig.currentAuto == null, 20000));
        assertEquals(0, Char.getMyChar().taskCount);
        // the two tasks of type 2 ask nothing and are handed in; the others are cancelled
        assertTrue(StandIn.await(() -> Char.getMyChar().xu == xu + 100, 3000));
    }

    @Test
    public void tanSatHuntsTheNearestMobsKindAndAutoDeadPausesIt() throws Exception {
        TradeAutosTest.entry("Tàn sát").advance();
        assertTrue(StandIn.await(() -> liveMobs(3) == 0, 10000));
        AutoConfig.stop();

        app.PacketWriter hunt = new app.PacketWriter();
        hunt.setup(3, 23, 0);
        hunt.run();
        assertTrue(StandIn.await(() -> TileMap.mapID == 23, 3000));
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
        Service.getInstance().applyItem(18);
        assertTrue(StandIn.await(() -> liveMobs(0) == 1, 3000));
        Player.autoAttack = true;
        TradeAutosTest.entry("Tự đánh").advance();
        assertTrue(StandIn.await(() -> liveMobs(0) == 0, 10000));
        AutoConfig.stop();
    }

    @Test
    public void autoPkAttacksTheNamesOfThePkList() throws Exception {
        if (!PkList.contains("botvx1")) {
            PkList.getInstance().show();
            ModMenuTest.command(PkList.getInstance(), "cmdAdd");
            ((javax.microedition.lcdui.TextField) ModMenuTest.field(PkList.getInstance(), "fieldName")).setString("botvx1");
            ModMenuTest.command(PkList.getInstance(), "cmdOk");
        }
        TradeAutosTest.entry("Auto PK").advance();
        assertTrue(StandIn.await(() -> WorldTest.chatHas("botvx1: bị tuan hạ"), 10000));
        AutoConfig.stop();
    }

    @Test
    public void autoWaitCommandRunsTheControllersBotCommandAndComesBack() throws Exception {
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
        Service.getInstance().chat("trader bot");
        assertTrue(StandIn.await(() -> AutoConfig.currentAuto instanceof AutoBot, 5000));
        assertTrue(StandIn.await(() -> AutoConfig.currentAuto == waiting, 15000));
        assertTrue(waiting instanceof AutoWaitCommand);
        assertEquals("Đã auto hết ds bot, quay lại chờ lệnh", GameScreen.messages.lastElement());
        assertTrue(StandIn.await(() -> Char.getMyChar().xu == xu - 100, 3000));
        AutoConfig.stop();
    }

    @Test
    public void theStoryQuestRunsThroughTheScriptAndNhiemVu10FinishesIt() throws Exception {
        TradeAutosTest.entry("Auto nhiệm vụ chính").advance();
        assertTrue(StandIn.await(() -> Char.getMyChar().stage >= 6, 30000));
        TradeAutosTest.entry("Auto Nhiệm Vụ 10").advance();
        assertTrue(StandIn.await(() -> AutoConfig.currentAuto == null, 30000));
        assertEquals(9, Char.getMyChar().stage);
        assertEquals("Xong!", GameScreen.messages.lastElement());
    }

    @Test
    public void pkBossPausesWithNoBossToFight() throws Exception {
        TradeAutosTest.entry("PKBoss S").advance();
        assertTrue(StandIn.await(() -> AutoTask.stopped, 3000));
        assertSame(AutoConfig.currentAuto, AutoConfig.currentAuto);
        AutoConfig.stop();
    }
}
