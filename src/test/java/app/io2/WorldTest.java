/*
 * Logs one account in once and checks what GameServer's entering packets put into the client: its
 * character, bag, map, templates and effect packet. It then tests chat, the throttled sender,
 * moves and map changes, and key handling in the canvas menu and dialogs. chatHas and acks search
 * the active log writer's chunks, joined with a space between each pair.
 */
package app.io2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.TextBox;

import org.junit.BeforeClass;
import org.junit.Test;

import app.io.Callback;
import app.io.MenuCommand;

/**
 * The world the stand-in's login fills, the effect packet, chat, moves, and the canvas's menu and
 * dialogs, with the client started as a user starts it.
 */
public class WorldTest {
    @BeforeClass
    public static void login() throws Exception {
        System.setProperty("game.account", "kenji");
        Emulator.start();
        // The timer and botvx1's tag are awaited as well, since they come in effect packets that
        // GameServer sends after the map.
        assertTrue(StandIn.await(() -> Scheduler.state == Status.CLOSED && GameScreen.chars.size() == 2
                && GameScreen.timers.size() == 1 && findChar("botvx1").tag != null, 20000));
    }

    static Char findChar(String name) {
        Char c = GameScreen.findCharByName(name);
        // An empty Char is returned in place of null, so the await lambdas can read tag before the
        // bot is known without throwing.
        return c == null ? new Char() : c;
    }

    /** Whether the chat shows the line, wrapped or not. */
    static boolean chatHas(String line) {
        MyVector chunks = LogView.get().activeWriter().chunks;
        StringBuffer all = new StringBuffer();
        for (int i = 0; i < chunks.size(); i++) {
            all.append(' ').append(chunks.elementAt(i));
        }
        return all.toString().indexOf(line) >= 0;
    }

    @Test
    public void theLoginFillsMyCharTheBagAndTheMap() {
        Char me = Char.getMyChar();
        assertEquals("kenji", me.cName);
        assertEquals(50000, me.xu);
        assertEquals("Kiếm gỗ", me.arrItemBag[0].template.name);
        assertEquals(3, me.arrItemBag[0].level);
        // GameServer adds option 104 only to gems (12), with the param level*10. The level 1 gem
        // at index 2 gives 10, and the weapon at 0 carries no such option, so it gives -1.
        assertEquals(10, me.arrItemBag[2].getOptionParam(104));
        assertEquals(-1, me.arrItemBag[0].getOptionParam(104));
        assertEquals(5, Char.countItem(340));
        assertEquals(22, TileMap.mapID);
        assertEquals(2, GameScreen.mobs.size());
        assertEquals("Nói chuyện", GameScreen.npcs[0].menuItems[0][0]);
    }

    @Test
    public void theEffectPacketSetsWornItemsEffectsAndTimers() throws Exception {
        Char me = Char.getMyChar();
        // sendEffects wears bag items 0 and 1 in slots 0 and 1 and sends -1 for slots 2 to 4,
        // hence null at 2. The option param is 10*(level+1), which is 40 for the level 3 sword.
        assertEquals(100, me.wornItems[0].template.id);
        assertEquals(3, me.wornItems[0].level);
        assertEquals(51, me.wornItems[0].kind);
        assertEquals("Tấn công +40", ((Attribute) me.wornItems[0].options.elementAt(0)).getText());
        assertNull(me.wornItems[2]);
        assertTrue(StandIn.await(() -> findChar("botvx1").tag != null, 5000));
        assertEquals(7, findChar("botvx1").tag.effectId);
        CountdownTimer timer = (CountdownTimer) GameScreen.timers.elementAt(0);
        assertEquals("Tốc độ", timer.label);
        // The timed entry carries 120 seconds with flag 1, which counts from now, so its deadline
        // lies about 120 s ahead. The 100 s bound leaves room for the time the login took.
        assertTrue(timer.deadline > System.currentTimeMillis() + 100000);
        // the effect's image is asked for when the screen draws it, and shows once it arrives
        assertTrue(StandIn.await(() -> EffectImages.findEffect((short) 7).image != null, 5000));
        assertNotNull(Rms.load("effect 7"));
    }

    @Test
    public void typedChatReachesTheMapAndTheAnswersShow() throws Exception {
        TextBox box = new TextBox("Chat", "xin chao", 100, 0);
        // GameServer echoes the line to the map, and the first server-side character there repeats
        // it in upper case.
        new CommandHandler(GameMidlet.instance, box).commandAction(new Command(Labels.OK, Command.OK, 1), box);
        boolean answered = StandIn.await(() -> chatHas("kenji: xin chao") && chatHas("botvx1: XIN CHAO"), 5000);
        assertTrue(LogView.get().activeWriter().chunks.toString(), answered);
        assertSame(GameCanvas.instance, javax.microedition.lcdui.Display.getDisplay(GameMidlet.instance).getCurrent());
        // a private message from trader is answered with the help lines
        Service.getInstance().chat("trader help");
        assertTrue(StandIn.await(() -> chatHas("[trader] help")
                && chatHas("trader: đã nhận tin thứ 1 của kenji"), 5000));
    }

    /**
     * Counts botvx1's acknowledgements in the chat. GameServer makes a server-side character say
     * "đã nhận tin" in the map for each non-numeric private message it receives.
     */
    static int acks() {
        MyVector chunks = LogView.get().activeWriter().chunks;
        StringBuffer all = new StringBuffer();
        for (int i = 0; i < chunks.size(); i++) {
            all.append(' ').append(chunks.elementAt(i));
        }
        int count = 0;
        for (int at = all.indexOf("botvx1: đã nhận tin"); at >= 0; at = all.indexOf("botvx1: đã nhận tin", at + 1)) {
            count++;
        }
        return count;
    }

    @Test
    public void theThrottledSenderSendsToOneNameAtMostOnceInTenSeconds() throws Exception {
        StringVector lines = new StringVector();
        lines.addElement("một");
        lines.addElement("hai");
        int before = acks();
        new ThrottledSender("botvx1", lines).start();
        new ThrottledSender("botvx1", lines).start();
        // Exactly two more acknowledgements arrive while botvx1 stays in pending. The third
        // sender, started inside the window, must add none within 800 ms.
        assertTrue(StandIn.await(() -> acks() == before + 2 && ThrottledSender.pending.containsKey("botvx1"), 5000));
        new ThrottledSender("botvx1", lines).start();
        Thread.sleep(800);
        assertEquals(before + 2, acks());
    }

    @Test
    public void movesAndMapChangesAreAnswered() throws Exception {
        Char.moveMyCharTo(50, 60);
        // Oozaka zone 1 holds nobody else, so the character list empties. Back in map 22 zone 0,
        // both bots return, and cx is still 50 because GameServer keeps x across map changes.
        Service.getInstance().changeMap(72, 1);
        assertTrue(StandIn.await(() -> TileMap.mapID == 72 && TileMap.zoneID == 1, 5000));
        assertEquals("Oozaka", TileMap.mapName);
        assertEquals(0, GameScreen.chars.size());
        Service.getInstance().changeMap(22, 0);
        assertTrue(StandIn.await(() -> TileMap.mapID == 22 && GameScreen.chars.size() == 2, 5000));
        assertEquals(50, Char.getMyChar().cx);
    }

    /**
     * Keeps only the last code passed to it, so each step can check which entry fired.
     */
    static final class Recorder implements Callback {
        int action;

        public void handle(int code, Object payload) {
            action = code;
        }
    }

    @Test
    public void theMenuAndTheDialogsTakeTheKeys() {
        GameScreen screen = GameScreen.getInstance();
        GameCanvas canvas = GameCanvas.instance;
        Recorder recorder = new Recorder();
        MyVector commands = new MyVector();
        commands.addElement(new MenuCommand("A", recorder, 1, null));
        commands.addElement(new MenuCommand("B", recorder, 2, null));
        GameCanvas.menu.open(commands);
        // DOWN moves from A to B without closing the menu; FIRE then runs B (code 2) and closes
        // it.
        screen.keyPressed(canvas.getKeyCode(Canvas.DOWN));
        assertTrue(GameCanvas.menu.isOpen);
        screen.keyPressed(canvas.getKeyCode(Canvas.FIRE));
        assertEquals(2, recorder.action);
        assertTrue(!GameCanvas.menu.isOpen);

        GameCanvas.inputDialog.show("Số", new MenuCommand("Đặt", recorder, 5, null), 1);
        // Clearing the text first keeps earlier content from prefixing the typed digits.
        GameCanvas.inputDialog.textField.setText("");
        screen.keyPressed(Canvas.KEY_NUM4);
        screen.keyPressed(Canvas.KEY_NUM2);
        screen.keyPressed(Canvas.KEY_NUM7);
        // After 4, 2 and 7, star leaves "42", so it removes the last digit. SOFT_LEFT then runs
        // the command (code 5), and SOFT_RIGHT closes the dialog.
        screen.keyPressed(Canvas.KEY_STAR);
        screen.keyPressed(GameScreen.SOFT_LEFT);
        assertEquals(5, recorder.action);
        assertEquals("42", GameCanvas.inputDialog.textField.text);
        screen.keyPressed(GameScreen.SOFT_RIGHT);
        assertNull(GameCanvas.currentDialog);

        GameCanvas.msgDialog.show("?", new MenuCommand("Có", recorder, 7, null), null, new MenuCommand("Không", recorder, 8, null));
        // RIGHT moves to the second choice, "Không", and FIRE runs it with code 8. endDialog
        // closes the dialog so no later test starts with one open.
        screen.keyPressed(canvas.getKeyCode(Canvas.RIGHT));
        screen.keyPressed(canvas.getKeyCode(Canvas.FIRE));
        assertEquals(8, recorder.action);
        GameCanvas.endDialog();
    }
}
