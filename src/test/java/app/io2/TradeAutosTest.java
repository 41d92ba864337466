/*
 * Logs one account in once for the class and runs the auto manager, the auto list and the trade
 * autos against GameServer. GameServer's login bag holds five tickets (340), and the village holds
 * two server-side characters, botvx1 and trader. The tests share that character and AutoConfig's
 * static current auto, so each one stops its auto or waits for it to end.
 */
package app.io2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.TextField;

import org.junit.BeforeClass;
import org.junit.Test;

import app.io.MenuCommand;

/**
 * The auto manager, the auto list and the trade autos, against the stand-in.
 */
public class TradeAutosTest {
    @BeforeClass
    public static void login() throws Exception {
        System.setProperty("game.account", "lan");
        Emulator.start();
        // Waiting for the two characters as well as the state makes sure the map packet has
        // arrived before any test looks up a bot by name.
        assertTrue(StandIn.await(() -> Scheduler.state == Status.CLOSED && GameScreen.chars.size() == 2, 20000));
    }

    /**
     * This task only counts its runs, so ticks shows whether the manager is running it, has paused
     * it or has switched away from it.
     */
    static final class Ticks extends AutoTask {
        int ticks;

        public void run() {
            ticks++;
        }
    }

    @Test
    public void theManagerStartsStopsPausesAndRestores() throws Exception {
        Ticks first = new Ticks();
        Ticks second = new Ticks();
        AutoConfig.start(first);
        assertTrue(StandIn.await(() -> first.ticks > 2, 2000));
        // Starting a second auto while one runs keeps the first as previousAuto, which
        // restorePreviousAuto later brings back.
        AutoConfig.start(second);
        assertSame(first, AutoConfig.previousAuto);
        AutoTask.setStopped(true);
        // While AutoTask is stopped, the ticks must not move over 200 ms. Restoring the previous
        // auto must also clear the stopped flag.
        int paused = second.ticks;
        Thread.sleep(200);
        assertEquals(paused, second.ticks);
        AutoConfig.restorePreviousAuto();
        assertSame(first, AutoConfig.currentAuto);
        assertFalse(AutoTask.stopped);
        AutoConfig.stop();
        assertNull(AutoConfig.currentAuto);
    }

    /**
     * Opens the auto list so that the canvas menu is filled, reads its commands field through
     * ModMenuTest.fieldOf and closes the menu again. It returns the first command whose name
     * starts with the label, and the tests call advance on it; a label that matches nothing fails
     * the test.
     */
    static MenuCommand entry(String label) {
        AutoList.open();
        MyVector commands = (MyVector) ModMenuTest.fieldOf(GameCanvas.menu, "commands");
        GameCanvas.menu.close();
        for (int i = 0; i < commands.size(); i++) {
            MenuCommand command = (MenuCommand) commands.elementAt(i);
            if (command.name.startsWith(label)) {
                return command;
            }
        }
        throw new AssertionError("no auto " + label);
    }

    @Test
    public void autoBotTradesTheSetCoinsToEachBotOfTheListInTheMap() throws Exception {
        // accounts and secondList pair a name with an amount at the same index. ghost exists in no
        // map, so it yields the not-found message, while botvx1 gets the trade.
        ListData.accounts.removeAllElements();
        ListData.secondList.removeAllElements();
        ListData.accounts.addElement("ghost");
        ListData.secondList.addElement(Integer.valueOf(1000));
        ListData.accounts.addElement("botvx1");
        ListData.secondList.addElement(Integer.valueOf(2000));
        // Equal bounds pin the traded coins to 700, so the xu check can subtract an exact amount.
        BotConfig.xuMin = 700;
        BotConfig.xuMax = 700;
        int xu = Char.getMyChar().xu;
        entry("Auto đặt bot").advance();
        assertTrue(StandIn.await(() -> AutoConfig.currentAuto == null, 15000));
        assertTrue(GameScreen.messages.contains("Không tìm thấy Ingame: ghost có trong map"));
        assertTrue(GameScreen.messages.contains("Đã giao dịch xong Ingame: botvx1 với số xu: 700"));
        assertEquals("Đã auto hết ds bot", GameScreen.messages.lastElement());
        // GameServer's exchange moves the 700 xu. A bot that received coins or items then says in
        // the map chat what it got, which chatHas finds.
        assertTrue(StandIn.await(() -> Char.getMyChar().xu == xu - 700, 3000));
        assertTrue(WorldTest.chatHas("botvx1: nhận 700 xu và 0 vật phẩm"));

        // the bot is ready while the player is still on the way: the invite then gets its answer
        ListData.accounts.removeElement("ghost");
        // Removing ghost's amount at index 0 keeps the two lists aligned with the remaining name.
        ListData.secondList.removeElementAt(0);
        Char bot = GameScreen.findCharByName("botvx1");
        // The player starts 300 to the right of the bot. The test drives update by hand, so the
        // auto can be stepped while it walks; the loop ends on the final message or after 100
        // rounds of 100 ms.
        Char.moveMyCharTo(bot.cx + 300, bot.cy);
        GameScreen.messages.removeAllElements();
        AutoBot auto = new AutoBot();
        auto.start();
        auto.update();
        Thread.sleep(2100);
        for (int i = 0; i < 100 && !GameScreen.messages.contains("Đã auto hết ds bot"); i++) {
            auto.update();
            Thread.sleep(100);
        }
        assertTrue(GameScreen.messages.toString(), GameScreen.messages.contains("Đã giao dịch xong Ingame: botvx1 với số xu: 700"));
    }

    @Test
    public void autoTradeGivesTheItemsOfOneIdToOneChar() throws Exception {
        // The five tickets are GameServer's login items at bag indexes 4 to 8. The trade hands all
        // five to trader, who then reports 0 xu and 5 items.
        assertEquals(5, Char.countItem(340));
        AutoConfig.start(new AutoTrade("trader", 340));
        assertTrue(StandIn.await(() -> GameScreen.messages.contains("Đã giao dịch hết vp"), 15000));
        assertEquals(0, Char.countItem(340));
        assertTrue(WorldTest.chatHas("trader: nhận 0 xu và 5 vật phẩm"));
        AutoConfig.stop();
    }

    @Test
    public void autoPickupTakesWhatAPartnerGives() throws Exception {
        // Saying "trader giao dịch" makes GameServer's botCommand send trader's trade invite, and
        // the client shows msgDialog. FIRE accepts it, and the accepted answer opens a gift trade
        // in which trader offers its first item, a cake (280). That is why exactly one 280
        // arrives.
        entry("Auto Nhận Đồ").advance();
        Service.getInstance().chat("trader giao dịch");
        assertTrue(StandIn.await(() -> GameCanvas.currentDialog == GameCanvas.msgDialog, 5000));
        GameScreen.getInstance().keyPressed(GameCanvas.instance.getKeyCode(Canvas.FIRE));
        assertTrue(StandIn.await(() -> Char.countItem(280) == 1, 10000));
        AutoConfig.stop();
    }

    @Test
    public void theBotListAndTheBotSettingsAreSavedAndReadBack() throws Exception {
        BotListScreen screen = BotListScreen.getInstance();
        screen.show();
        ModMenuTest.command(screen, "cmdAdd");
        ((TextField) ModMenuTest.field(screen, "nameField")).setString("botvx9");
        ((TextField) ModMenuTest.field(screen, "coinsField")).setString("");
        // An empty coins field is refused with a message; 900 is then accepted, and cmdDone saves
        // the list for ListData.load to read back.
        ModMenuTest.command(screen, "cmdOk");
        assertEquals("Vui lòng nhập số xu hợp lệ", GameScreen.messages.lastElement());
        ((TextField) ModMenuTest.field(screen, "coinsField")).setString("900");
        ModMenuTest.command(screen, "cmdOk");
        ModMenuTest.command(screen, "cmdDone");
        ListData.load();
        int at = ListData.accounts.indexOf("botvx9");
        assertEquals(Integer.valueOf(900), ListData.secondList.elementAt(at));

        SettingsForm form = new SettingsForm();
        ((TextField) ModMenuTest.field(form, "xuMaxField")).setString("5000");
        ((TextField) ModMenuTest.field(form, "xuMinField")).setString("");
        // Zeroing xuMax before the save with an empty xuMin shows that the form stores nothing
        // while any field is invalid.
        BotConfig.xuMax = 0;
        ModMenuTest.command(form, "saveCommand");
        assertEquals("Vui lòng nhập số hợp lệ", GameScreen.messages.lastElement());
        assertEquals(0, BotConfig.xuMax);
        ((TextField) ModMenuTest.field(form, "xuMinField")).setString("3000");
        ((TextField) ModMenuTest.field(form, "ingameField")).setString("chu");
        ((TextField) ModMenuTest.field(form, "timeField")).setString("15");
        ModMenuTest.command(form, "saveCommand");
        // The values are cleared before BotConfig.load, so the checks prove they came back from
        // storage and were not left over from the save.
        BotConfig.xuMax = 0;
        BotConfig.controllerName = "";
        BotConfig.load();
        assertEquals(5000, BotConfig.xuMax);
        assertEquals(3000, BotConfig.xuMin);
        assertEquals("chu", BotConfig.controllerName);
        assertEquals(15, SettingsForm.placeSecond);
    }
}
