/*
 * Logs in a fresh account and drives the flip, upgrade, gem, event-item and combine autos through
 * their forms or the auto list, checking the bag as GameServer changes it. GameServer's login bag
 * decides the numbers. It holds a level 3 weapon (100) at index 0, level 1 gems (12) at 2, 9 and
 * 10, and six stones (3) at 11 to 16. It also holds five tickets, three fireworks (300) and twenty
 * pieces (454).
 */
package app.io2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.TextField;

import org.junit.BeforeClass;
import org.junit.Test;

import app.io.BotCommands;
import b.FlipSetupForm;

/**
 * The flip, upgrade and item autos, started from their forms and the auto list, against the
 * stand-in.
 */
public class UpgradeAutosTest {
    @BeforeClass
    public static void login() throws Exception {
        System.setProperty("game.account", "hoa");
        Emulator.start();
        assertTrue(StandIn.await(() -> Scheduler.state == Status.CLOSED && GameScreen.chars.size() == 2, 20000));
    }

    static Item bag(int index) {
        return Char.getMyChar().arrItemBag[index];
    }

    @Test
    public void theFlipFormStartsAutoFlipperWhichSpendsItsTickets() throws Exception {
        FlipSetupForm form = FlipSetupForm.create();
        ((TextField) ModMenuTest.field(form, "countField")).setString("2");
        ((TextField) ModMenuTest.field(form, "slotField")).setString("3");
        ((TextField) ModMenuTest.field(form, "delayField")).setString("0");
        ((ChoiceGroup) ModMenuTest.field(form, "toggleGroup")).setSelectedIndex(0, true);
        // GameServer opens the flip panel 30 only in map 72, so the auto must travel there. Two
        // flips spend two of the five tickets, which leaves 3.
        ModMenuTest.command(form, "saveCommand");
        assertTrue(AutoConfig.currentAuto instanceof AutoFlipper);
        assertTrue(StandIn.await(() -> AutoConfig.currentAuto == null, 10000));
        assertEquals(72, TileMap.mapID);
        assertTrue(StandIn.await(() -> Char.countItem(340) == 3 && Char.countItem(280) == 2, 3000));

        // With three tickets left, a request for 10 flips stops the auto at once with the
        // shortfall message. The test then returns to map 22 for the other tests.
        AutoFlipper short10 = new AutoFlipper();
        short10.count = 10;
        AutoConfig.start(short10);
        assertTrue(StandIn.await(() -> AutoConfig.currentAuto == null, 3000));
        assertEquals("Không đủ 10 phiếu may mắn trong hành trang. Dừng Auto", GameScreen.messages.lastElement());
        Service.getInstance().changeMap(22, 0);
        assertTrue(StandIn.await(() -> TileMap.mapID == 22, 3000));
    }

    @Test
    public void theUpgradeFormStartsAutoSmashWhichUpgradesUntilTheLevelOrTheStonesRunOut() throws Exception {
        assertEquals(20, io.Tables.percents.length);
        InstallForm form = InstallForm.create();
        ((TextField) ModMenuTest.field(form, "maxField")).setString("4");
        ((ChoiceGroup) ModMenuTest.field(form, "autoGroup")).setSelectedIndex(0, true);
        // Stone 3 is worth 5*(3+1) = 20 points, and a weapon at level 3 needs required(0, 3) = 40.
        // So two stones and cost(3) = 400 yen make one upgrade to 4, and six stones minus two
        // leaves four.
        int yen = Char.getMyChar().yen;
        ModMenuTest.command(form, "saveCommand");
        assertSame(c.AutoManager.autoSmash, AutoConfig.currentAuto);
        assertTrue(StandIn.await(() -> AutoConfig.currentAuto == null, 15000));
        assertTrue(StandIn.await(() -> bag(0) != null && bag(0).level == 4 && Char.getMyChar().yen == yen - 400, 3000));
        assertEquals(4, Char.countItem(3));

        // level 4 to 5 takes three of the four stones left; then the one left is short of 60
        UpgradeOptions options = new UpgradeOptions();
        // A maximum of 8 is above what the remaining stones allow, so this run ends for lack of
        // stones and not on the level.
        options.maxUpgrade = 8;
        Settings.startAutoUpgrade(options);
        assertTrue(StandIn.await(() -> AutoConfig.currentAuto == null, 15000));
        assertTrue(StandIn.await(() -> bag(0) != null && bag(0).level == 5, 3000));
        assertNull(CombinePanel.selectedItem);
        assertEquals(-1, c.AutoManager.autoSmash.lastResult);
    }

    @Test
    public void theAutoListRefinesAGemUsesEventItemsAndCombinesPieces() throws Exception {
        // GameServer raises the gem at bag index 2 one level for each other gem put in. Level 2
        // means one gem was used, so 2 of the three remain.
        TradeAutosTest.entry("Auto Luyện Ngọc").advance();
        assertTrue(StandIn.await(() -> bag(2).level == 2, 5000));
        assertEquals(2, Char.countItem(12));
        AutoConfig.stop();

        int xu = Char.getMyChar().xu;
        // Each of the three fireworks calls up a 60 hp mob that two 40-damage hits kill for 10 xu.
        TradeAutosTest.entry("Auto vpsk").advance();
        assertTrue(StandIn.await(() -> AutoConfig.currentAuto == null, 15000));
        assertEquals("Đã hết vật phẩm cần sử dụng", GameScreen.messages.lastElement());
        assertEquals(0, Char.countItem(300));
        // the third mob called up is left when the fireworks run out
        assertTrue(StandIn.await(() -> Char.getMyChar().xu == xu + 20, 3000));

        // The twenty pieces at indexes 20 to 39 meet GameServer's threshold of twenty. They turn
        // into one book (455) and leave no pieces.
        TradeAutosTest.entry("Ghép 20 mảnh").advance();
        assertTrue(StandIn.await(() -> Char.countItem(455) == 1, 5000));
        assertEquals(0, Char.countItem(454));
    }
}
