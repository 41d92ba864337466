/*
 * Logs in as the account "mai" and drives the mod menu the way a user does: soft keys and taps on
 * the map screen, menu entries, list screens with their Add, OK, Delete and Done commands, input
 * dialogs and settings forms. Private fields and commands are reached by reflection. Each test
 * then checks what the game reads (static settings, skill cool-downs, chat and screen messages)
 * and what was saved through Rms. A screen passed to setCurrent appears later on the event thread,
 * so shown and form poll the display until it changes.
 */
package app.io2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextField;

import org.junit.BeforeClass;
import org.junit.Test;

import app.io.BlockListScreen;
import app.io.BotCommands;
import app.io.BotSettings;
import app.io.FameSettingsForm;
import app.io.ItemInfo;
import app.io.KichYenSettingsForm;
import app.io.LinhSettingsForm;
import app.io.MenuCommand;
import app.io.NoPkListScreen;
import app.io.NtgtSettingsForm;
import app.io.OptionsForm;
import app.io.PkList;
import app.io.WorldChatNotice;
import b.FlipSetupForm;
import c.GroupFilter;

/**
 * The mod menu, its toggles and input dialogs, the name lists and the settings forms, driven as the
 * user drives them, against the stand-in.
 */
public class ModMenuTest {
    @BeforeClass
    public static void login() throws Exception {
        // Set before Emulator.start, which starts the MIDlet only on its first call in this JVM.
        System.setProperty("game.account", "mai");
        Emulator.start();
        assertTrue(StandIn.await(() -> Scheduler.state == Status.CLOSED && GameScreen.chars.size() == 2, 20000));
    }

    /**
     * Looks only at fields declared on the object's own class, not inherited ones. A Class
     * argument selects the static overload further down instead.
     */
    static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    /**
     * Fires the named Command field through the owner's commandAction, passing a null Displayable.
     */
    static void command(Object owner, String name) throws Exception {
        ((CommandListener) owner).commandAction((Command) field(owner, name), null);
    }

    static Displayable current() {
        return Display.getDisplay(GameMidlet.instance).getCurrent();
    }

    /** Waits for the display to show the screen (setCurrent takes effect on the event thread). */
    static void shown(Displayable screen) throws InterruptedException {
        assertTrue(StandIn.await(() -> current() == screen, 3000));
    }

    /** Waits for the display to show a screen of the class, and returns it. */
    static Displayable form(Class<?> type) throws InterruptedException {
        assertTrue(StandIn.await(() -> type.isInstance(current()), 3000));
        return current();
    }

    /**
     * Makes up to 40 attempts to find an entry whose name starts with the label, then advances the
     * first one found. If none is found, it throws an AssertionError.
     */
    static void fire(String label) {
        for (int i = 0; i < 40; i++) {
            MenuCommand command = menuEntry(label);
            if (command != null) {
                command.advance();
                return;
            }
        }
        throw new AssertionError("no entry " + label);
    }

    static MenuCommand menuEntry(String label) {
        // perform(11) opens the menu. Its command list is taken and the menu closed again before
        // the search, so the menu is always left closed.
        BotCommands.perform(11);
        MyVector commands = (MyVector) fieldOf(GameCanvas.menu, "commands");
        GameCanvas.menu.close();
        for (int i = 0; i < commands.size(); i++) {
            MenuCommand command = (MenuCommand) commands.elementAt(i);
            if (command.name.startsWith(label)) {
                return command;
            }
        }
        return null;
    }

    /**
     * Same as field, but rethrows reflection failures as AssertionError so callers and lambdas
     * need no throws clause.
     */
    static Object fieldOf(Object owner, String name) {
        try {
            return field(owner, name);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Adds a name, saves, reloads; then deletes it (and presses delete on the empty list), saves,
     * reloads.
     */
    static void addDeleteDoneReload(Class<?> list, Object screen, String show, String add, String ok, String done,
            String delete, String nameField, String listField, String contains) throws Exception {
        // Each list screen names its methods differently, so they are looked up by the names
        // passed in; cinitclone reloads the saved names.
        Method showList = list.getMethod(show);
        Method has = list.getMethod(contains, String.class);
        Method reload = list.getMethod("cinitclone");
        Method instance = list.getMethod("getInstance");
        showList.invoke(screen);
        command(screen, add);
        ((TextField) field(screen, nameField)).setString("Kẻ Thù");
        command(screen, ok);
        command(screen, done);
        shown(GameCanvas.instance);
        reload.invoke(null);
        screen = instance.invoke(null);
        // After the reload, the list reports the added name with a [VIP] prefix, while the
        // screen's list shows it bare.
        assertTrue((Boolean) has.invoke(null, "[VIP]Kẻ Thù"));
        showList.invoke(screen);
        javax.microedition.lcdui.List shown = (javax.microedition.lcdui.List) field(screen, listField);
        assertEquals("Kẻ Thù", shown.getString(0));
        shown.setSelectedIndex(0, true);
        // Delete removes the selected name, which leaves the shown list empty.
        command(screen, delete);
        // Delete again, on the emptied list, does nothing
        assertEquals(0, shown.size());
        command(screen, delete);
        command(screen, done);
        reload.invoke(null);
        // After the delete and the reload, the bare name is gone.
        assertFalse((Boolean) has.invoke(null, "Kẻ Thù"));
    }

    @Test
    public void theSoftKeyOpensTheModMenu() {
        GameScreen.getInstance().keyPressed(GameScreen.SOFT_LEFT);
        // The menu must open with DS BOT VX first and Hướng dẫn last, and SOFT_RIGHT must close
        // it.
        assertTrue(GameCanvas.menu.isOpen);
        MyVector commands = (MyVector) fieldOf(GameCanvas.menu, "commands");
        assertEquals("DS BOT VX", ((MenuCommand) commands.elementAt(0)).name);
        assertEquals("Hướng dẫn", ((MenuCommand) commands.elementAt(commands.size() - 1)).name);
        GameScreen.getInstance().keyPressed(GameScreen.SOFT_RIGHT);
        assertFalse(GameCanvas.menu.isOpen);
    }

    @Test
    public void aTapOnTheScrolledMenuFiresTheEntryDrawnUnderIt() {
        GameScreen screen = GameScreen.getInstance();
        int width = GameCanvas.instance.getWidth();
        int height = GameCanvas.instance.getHeight();
        // Painting into an off-screen image gives every entry the x and y that the tap is matched
        // against.
        javax.microedition.lcdui.Graphics g = javax.microedition.lcdui.Image.createImage(width, height).getGraphics();
        screen.keyPressed(GameScreen.SOFT_LEFT);
        GameCanvas.menu.paint(g, width, height);
        // up from the first entry scrolls to the last
        screen.keyPressed(GameCanvas.instance.getKeyCode(javax.microedition.lcdui.Canvas.UP));
        GameCanvas.menu.paint(g, width, height);
        MyVector commands = (MyVector) fieldOf(GameCanvas.menu, "commands");
        MenuCommand filter = null;
        // Keeps the last entry whose name starts with Lọc Đồ.
        for (int i = 0; i < commands.size(); i++) {
            if (((MenuCommand) commands.elementAt(i)).name.startsWith("Lọc Đồ")) {
                filter = (MenuCommand) commands.elementAt(i);
            }
        }
        boolean filtering = BotSettings.itemFilter;
        // A press and release just inside the entry's corner must flip itemFilter and leave the
        // canvas shown.
        screen.pointerPressed(filter.x + 2, filter.y + 2);
        screen.pointerReleased(filter.x + 2, filter.y + 2);
        assertEquals(!filtering, BotSettings.itemFilter);
        assertSame(GameCanvas.instance, current());
    }

    @Test
    public void thePkList() throws Exception {
        fire("Danh Sách PK");
        addDeleteDoneReload(PkList.class, PkList.getInstance(), "show", "cmdAdd", "cmdOk", "cmdDone", "cmdDelete",
                "fieldName", "list", "contains");
    }

    @Test
    public void theNoPkList() throws Exception {
        fire("Danh Sách Không PK");
        addDeleteDoneReload(NoPkListScreen.class, NoPkListScreen.getInstance(), "show", "cmdAdd", "cmdOk", "cmdDone",
                "cmdDelete", "fieldName", "list", "contains");
    }

    @Test
    public void theBlockList() throws Exception {
        fire("Danh Sách Chặn Spam");
        addDeleteDoneReload(BlockListScreen.class, BlockListScreen.getInstance(), "showBlockList", "addCommand",
                "okCommand", "doneCommand", "deleteCommand", "nameField", "listView", "isBlocked");
    }

    @Test
    public void theGroupFilterList() throws Exception {
        fire("Danh Sách Lọc Nhóm");
        addDeleteDoneReload(GroupFilter.class, GroupFilter.getInstance(), "showGroupList", "cmdAdd", "cmdOk", "cmdDone",
                "cmdDelete", "nameField", "list", "containsGroup");
    }

    @Test
    public void invitesFromBlockedNamesAreRefusedAndFromTheFilterTaken() throws Exception {
        // After botvx1 is added to the block list, its trade invite must be refused. After trader
        // is added to the group filter, its duel invite must be accepted. Both results are checked
        // in the chat.
        BlockListScreen.getInstance().showBlockList();
        BlockListScreen screen = BlockListScreen.getInstance();
        command(screen, "addCommand");
        ((TextField) field(screen, "nameField")).setString("botvx1");
        command(screen, "okCommand");
        command(screen, "doneCommand");
        Service.getInstance().chat("botvx1 giao dịch");
        assertTrue(StandIn.await(() -> WorldTest.chatHas("botvx1: bị từ chối giao dịch với mai"), 5000));

        GroupFilter.getInstance().showGroupList();
        GroupFilter filter = GroupFilter.getInstance();
        command(filter, "cmdAdd");
        ((TextField) field(filter, "nameField")).setString("trader");
        command(filter, "cmdOk");
        command(filter, "cmdDone");
        Service.getInstance().chat("trader tỉ thí");
        assertTrue(StandIn.await(() -> WorldTest.chatHas("trader: được nhận tỉ thí với mai"), 5000));
    }

    @Test
    public void theTogglesChangeWhatTheGameReadsAndSave() {
        // perform(122) cuts skill 1's cool-down from 1500 to 150 and leaves skill 2 at 5000; a
        // second call restores 1500.
        Skill fire = Char.getMyChar().skills[1];
        assertEquals(1500, fire.coolDown);
        BotCommands.perform(122);
        assertEquals(150, fire.coolDown);
        assertEquals(5000, Char.getMyChar().skills[2].coolDown);
        BotCommands.perform(122);
        assertEquals(1500, fire.coolDown);

        boolean muted = WorldChatNotice.muted;
        // Each of these codes flips its setting. Revive with gold is saved under chipHsl as 1 when
        // on and -1 when off, and the item filter is saved under locdo the same way.
        BotCommands.perform(11000805);
        assertEquals(!muted, WorldChatNotice.muted);
        boolean revive = BotSettings.reviveWithGold;
        BotCommands.perform(11000808);
        assertEquals(!revive, BotSettings.reviveWithGold);
        assertEquals(revive ? -1 : 1, Rms.loadInt("chipHsl"));
        BotCommands.perform(11000807);
        assertEquals(BotSettings.itemFilter ? 1 : -1, Rms.loadInt("locdo"));
        boolean refine = ItemInfo.showRefine;
        // The menu entry flips showRefine and saves it under isShowTL as 1 or -1.
        fire("Hiện tinh luyện");
        assertEquals(!refine, ItemInfo.showRefine);
        assertEquals(refine ? -1 : 1, Rms.loadInt("isShowTL"));
    }

    @Test
    public void theWorldChatNoticeShowsUnlessMuted() throws Exception {
        WorldChatNotice.muted = false;
        // A loa chat line shows as "name: text" among the messages. After muting, the next such
        // line must not appear within 500 ms.
        Service.getInstance().chat("botvx1 loa chợ mở");
        assertTrue(StandIn.await(() -> GameScreen.messages.contains("botvx1: chợ mở"), 5000));
        BotCommands.perform(11000805);
        Service.getInstance().chat("botvx1 loa chợ đóng");
        Thread.sleep(500);
        assertFalse(GameScreen.messages.contains("botvx1: chợ đóng"));
    }

    /**
     * Enters the digits in the open input dialog and confirms them with SOFT_LEFT.
     */
    static void type(String digits) {
        GameCanvas.inputDialog.textField.setText(digits);
        GameScreen.getInstance().keyPressed(GameScreen.SOFT_LEFT);
    }

    @Test
    public void theInputDialogsApplyTheirValues() throws Exception {
        fire("Tốc độ mở all");
        type("250");
        assertEquals(250L, BotCommands.itemUseDelay);
        // Confirming a value also closes the dialog.
        assertTrue(GameCanvas.currentDialog == null);
        fire("Tốc độ next map");
        // A value of 0 is not kept and the next-map delay becomes 1000. A value of 700 is kept and
        // saved as the string "700".
        type("0");
        assertEquals(1000, BotSettings.nextMapDelay);
        fire("Tốc độ next map");
        type("700");
        assertEquals(700, BotSettings.nextMapDelay);
        assertEquals("700", Rms.loadString("nmSleep"));

        int xu = Char.getMyChar().xu;
        BotCommands.itemUseDelay = 200;
        // Opens 3 items 200 ms apart. The server pays 300 coins, slot 3 of the bag ends at 7, and
        // the task posts "Đã mở 3 vp".
        fire("Mở vp");
        type("3");
        // the coins (3) and then the bag (4) come back, and the task tells it is done
        assertTrue(StandIn.await(() -> Char.getMyChar().xu == xu + 300 && Char.getMyChar().arrItemBag[3].count == 7
                && GameScreen.messages.contains("Đã mở 3 vp"), 5000));
    }

    @Test
    public void helpShowsTheMenuEntries() throws Exception {
        fire("Hướng dẫn");
        // The help text lists the menu entries, starting with DS BOT VX, and SOFT_RIGHT clears it
        // back to null.
        ChunkList lines = (ChunkList) field(GameScreen.getInstance(), "infoLines");
        assertEquals("DS BOT VX", lines.elementAt(0));
        GameScreen.getInstance().keyPressed(GameScreen.SOFT_RIGHT);
        assertTrue(field(GameScreen.getInstance(), "infoLines") == null);
    }

    /**
     * Searches the form's class, then each superclass, for a Command field with "save" in its
     * name. It keeps the last match in the first class that has one and falls back to
     * FormParts.SAVE. The command fires with the form as its Displayable.
     */
    static void saveForm(Object form) throws Exception {
        Command save = null;
        for (Class<?> c = form.getClass(); save == null && c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getType() == Command.class && f.getName().toLowerCase().contains("save")) {
                    f.setAccessible(true);
                    save = (Command) f.get(form);
                }
            }
        }
        if (save == null) {
            save = (Command) field(Class.forName("app.io.FormParts"), "SAVE");
        }
        ((CommandListener) form).commandAction(save, (Displayable) form);
    }

    /**
     * Reads a static field. Java picks this overload over field(Object, String) whenever the first
     * argument is a Class.
     */
    static Object field(Class<?> owner, String name) throws Exception {
        Field f = owner.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(null);
    }

    static void set(Object form, String field, String text) throws Exception {
        ((TextField) field(form, field)).setString(text);
    }

    @Test
    public void theFormsRefuseBadFieldsAndSaveGoodOnes() throws Exception {
        // Each form is opened from its menu entry and given a bad value that Save must refuse,
        // either by posting an error or by keeping the form shown. It is then given a good value,
        // and the test checks the value's effect and the return to the canvas.
        fire("Cài Đặt Đập Đồ");
        Displayable upgrade = form(InstallForm.class);
        set(upgrade, "maxField", "21");
        saveForm(upgrade);
        shown(upgrade);
        assertEquals("Lỗi: Nâng cấp phải từ 1 đến 20", GameScreen.messages.lastElement());
        set(upgrade, "maxField", "");
        saveForm(upgrade);
        assertEquals("Lỗi: Vui lòng nhập số hợp lệ cho max nâng cấp (1-20)", GameScreen.messages.lastElement());
        set(upgrade, "maxField", "12");
        saveForm(upgrade);
        shown(GameCanvas.instance);
        // The valid maximum of 12 lands in Settings.instance.
        assertEquals(12, Settings.instance.maxUpgrade);
        shown(GameCanvas.instance);

        fire("Cài Lật Hình");
        Displayable flip = form(FlipSetupForm.class);
        set(flip, "countField", "0");
        saveForm(flip);
        assertEquals("Số lượng vé lật phải lớn hơn 0", GameScreen.messages.lastElement());
        set(flip, "countField", "6");
        saveForm(flip);
        assertEquals("Bạn không có đủ vé trong hành trang", GameScreen.messages.lastElement());
        set(flip, "countField", "2");
        set(flip, "slotField", "3");
        saveForm(flip);
        assertEquals(3, b.Defaults.instance.slot);
        shown(GameCanvas.instance);

        fire("Cài Đặt NTGT");
        Displayable ntgt = form(NtgtSettingsForm.class);
        set(ntgt, "hourField", "24");
        saveForm(ntgt);
        shown(ntgt);
        set(ntgt, "hourField", "20");
        set(ntgt, "minuteField", "30");
        saveForm(ntgt);
        assertEquals(20, app.Settings.eventHour);
        assertEquals(30, Rms.loadInt("eventMinute"));
        shown(GameCanvas.instance);

        fire("Cài Đặt Kích Yên");
        Displayable kichYen = form(KichYenSettingsForm.class);
        set(kichYen, "minuteField", "60");
        saveForm(kichYen);
        assertEquals("Phút phải từ 0 đến 59", GameScreen.messages.lastElement());
        set(kichYen, "minuteField", "5");
        saveForm(kichYen);
        assertEquals(5, app.Settings.itemMinute);
        shown(GameCanvas.instance);

        fire("Cài Đặt-Linh");
        Displayable linh = form(LinhSettingsForm.class);
        set(linh, "idsField", "12,x");
        saveForm(linh);
        shown(linh);
        set(linh, "idsField", "12, 250");
        saveForm(linh);
        assertEquals(250, AutoConfig.targets[1]);
        shown(GameCanvas.instance);

        fire("Cài Đặt Danh Vọng");
        Displayable fame = form(FameSettingsForm.class);
        set(fame, "mapField", "-2");
        saveForm(fame);
        shown(fame);
        // a refused Save sets nothing
        set(fame, "mapField", "23");
        set(fame, "changeZoneField", "");
        saveForm(fame);
        assertTrue(FameSettingsForm.getInstance().mapId != 23);
        set(fame, "changeZoneField", "0");
        set(fame, "mapField", "22");
        saveForm(fame);
        assertEquals(22, FameSettingsForm.getInstance().mapId);
        assertTrue(Rms.load("danhVong") != null);
        shown(GameCanvas.instance);

        fire("Tùy chọn");
        Displayable options = form(OptionsForm.class);
        ((javax.microedition.lcdui.ChoiceGroup) field(options, "reviveGroup")).setSelectedIndex(0, true);
        saveForm(options);
        assertTrue(Char.autoRevive);
        assertEquals(1, Rms.loadInt("autoRevive"));
        shown(GameCanvas.instance);

        fire("Cài Auto Sell");
        // The menu entry only has to show a Form. The test then saves through an AutoSellSettings
        // of its own, with index 0 of its first item selected.
        form(javax.microedition.lcdui.Form.class);
        app.io.AutoSellSettings sell = new app.io.AutoSellSettings();
        ((javax.microedition.lcdui.ChoiceGroup) sell.form.get(0)).setSelectedIndex(0, true);
        sell.commandAction((Command) field(Class.forName("app.io.FormParts"), "SAVE"), sell.form);
        assertTrue(app.Frame.autoSell);
        shown(GameCanvas.instance);
    }
}
