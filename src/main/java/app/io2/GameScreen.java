/*
 * Draws and drives the map screen on the shared GameCanvas. update counts a frame, runs
 * AutoConfig, lets each timer check itself and asks for a repaint; paint then redraws everything
 * from the static lists. Keys go to the topmost layer only: an open dialog, then the menu, then
 * the info box, and only then to shortcuts and movement. Pointer events store their position in
 * Input and pass releases down the same dialog-then-menu order.
 */
package app.io2;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import app.io.BotCommands;
import app.io.Input;

/**
 * The map screen: the current map with its characters, mobs and npcs, the player's own
 * character, the info messages, the chat, and the canvas's menu and dialogs over them.
 */
public final class GameScreen extends BaseScreen {
    /**
     * Compared with the raw key code, not the game action: the left soft key runs bot command 11
     * and the right one opens AutoList.
     */
    public static final int SOFT_LEFT = -6;
    public static final int SOFT_RIGHT = -7;
    public static final int CLEAR = -8;

    /**
     * Counted up once per update call.
     */
    public long frames;
    /** The latest info messages, oldest first. */
    public static MyVector messages = new MyVector();
    /** The other characters of the current map. */
    public static MyVector chars = new MyVector();
    /**
     * The mobs of the current map; a status of 0 counts as not live, so paint dims it and
     * nearestMob skips it.
     */
    public static MyVector mobs = new MyVector();
    /** The npcs of the current map, by id. */
    public static Npc[] npcs = new Npc[0];
    /** The trade window: whether one is open, the items offered, and its state. */
    public static boolean isTrading;
    /**
     * Twelve slots, all null at first.
     */
    public static Item[] tradeItems = new Item[12];
    public static TradePanel trade = new TradePanel();
    /** The account's characters: the one in play. */
    public static CharSlot[] charSlots = new CharSlot[0];
    /** The timed entries (CountdownTimer) the effect packet gives. */
    public static MyVector timers = new MyVector();

    /**
     * The info box is shown exactly while infoLines is non-null; infoTop is the first line drawn.
     */
    private String infoTitle;
    private ChunkList infoLines;
    private int infoTop;

    GameScreen() {

    }

    public static GameScreen getInstance() {
        // Returns whatever screen the shared canvas holds.
        return GameCanvas.instance.screen;
    }

    public static void showMessage(String text) {
        messages.addElement(text);
        // Keeps at most five: adding a sixth drops index 0, the oldest, so the bottom block in
        // paint never takes more than five rows.
        if (messages.size() > 5) {
            messages.removeElementAt(0);
        }
    }

    /**
     * Shows a text in a box over the map until a key closes it.
     */
    public void showInfo(String title, String text, boolean scrollToEnd) {
        // Split to the display width less 16, matching the 8-pixel inset paint draws the text at.
        infoLines = Splitter.instance.split(text, GameCanvas.instance.getDisplayWidth() - 16);
        infoTitle = title;
        // Each new text starts scrolled to its first line.
        infoTop = 0;
    }

    public static Char findChar(int charId) {
        // Linear scan; the first match wins, null when none does.
        for (int i = 0; i < chars.size(); i++) {
            Char c = (Char) chars.elementAt(i);
            if (c.charID == charId) {
                return c;
            }
        }
        return null;
    }

    /**
     * The live mob of the template (-1: any) nearest to a point, within reach of it (0: any
     * distance); or null.
     */
    public static Mob nearestMob(int x, int y, int templateId, int reach) {
        Mob nearest = null;
        // best starts at 0 but is only compared once nearest is set, so the first qualifying mob
        // always takes it; a tie keeps the earlier mob because the test is strict.
        int best = 0;
        for (int i = 0; i < mobs.size(); i++) {
            Mob mob = (Mob) mobs.elementAt(i);
            // Manhattan distance: a mob at (30,40) seen from (10,10) is 20+30=50 away, so with
            // reach 40 it is skipped.
            int distance = Math.abs(mob.x - x) + Math.abs(mob.y - y);
            if (mob.status != 0 && (templateId < 0 || mob.templateId == templateId)
                    && (reach <= 0 || distance <= reach) && (nearest == null || distance < best)) {
                nearest = mob;
                best = distance;
            }
        }
        return nearest;
    }

    public static Char findCharByName(String name) {
        for (int i = 0; i < chars.size(); i++) {
            Char c = (Char) chars.elementAt(i);
            // Exact, case-sensitive match; a null name matches no one.
            if (c.cName.equals(name)) {
                return c;
            }
        }
        return null;
    }

    /**
     * Starts an action of the player's: the menu and the dialog close.
     */
    public void beginAction() {
        // With both closed, keyPressed routes keys to the info box or the screen's own shortcuts
        // again.
        GameCanvas.menu.close();
        GameCanvas.endDialog();
    }

    /**
     * Closes the menu and the dialog open on the screen.
     */
    public void closeMenu() {
        beginAction();
    }

    /**
     * Goes to the zone Danh Vọng chose, in the current map.
     */
    public void changeZone() {
        // Asks for a map change that keeps the current map id and switches only the zone, taken
        // from app.io.Game.targetZone.
        Service.getInstance().changeMap(TileMap.mapID, app.io.Game.targetZone);
    }

    /**
     * Shows a panel, as the server would.
     */
    public void setState(int panel) {
        // Sets the panel of this package's Game, not app.io.Game; nothing is drawn here.
        Game.panel = panel;
    }

    /**
     * The bag item at the index.
     */
    public static Item getById(int index) {
        // No bounds check: an index outside arrItemBag throws ArrayIndexOutOfBoundsException, and
        // an empty slot gives null.
        return Char.getMyChar().arrItemBag[index];
    }

    /**
     * Runs the action of a command the menu or a dialog fired.
     */
    public void handleAction(int action, Object tag) {
        // BotCommands.perform runs for every action; only when it returns false and the action is
        // 11000797 does the bot list open.
        if (!BotCommands.perform(action) && action == 11000797) {
            BotListScreen.getInstance().show();
        }
    }

    public void update() {
        frames++;
        AutoConfig.update();
        // Each timer checks itself every frame; paint then skips any marked expired.
        for (int i = 0; i < timers.size(); i++) {
            ((CountdownTimer) timers.elementAt(i)).checkExpired();
        }
        // A repaint is requested on every update, so the screen redraws each frame whether or not
        // anything changed.
        GameCanvas.instance.repaint();
    }

    public void paint(Graphics g) {
        GameCanvas canvas = GameCanvas.instance;
        int width = canvas.getDisplayWidth();
        int height = canvas.getDisplayHeight();
        // Every text row below is spaced by this font height.
        int line = g.getFont().getHeight();
        g.setColor(0x102030);
        g.fillRect(0, 0, width, height);
        Char me = Char.getMyChar();
        // Drawing order sets layering: npcs, mobs, other characters, then the player, so later
        // figures cover earlier ones.
        for (int i = 0; i < npcs.length; i++) {
            if (npcs[i] != null) {
                figure(g, npcs[i].x, npcs[i].y, 0x40c040, npcs[i].name);
            }
        }
        for (int i = 0; i < mobs.size(); i++) {
            Mob mob = (Mob) mobs.elementAt(i);
            figure(g, mob.x, mob.y, mob.status == 0 ? 0x604040 : 0xe04040, mob.hp + "/" + mob.maxHp);
        }
        for (int i = 0; i < chars.size(); i++) {
            Char c = (Char) chars.elementAt(i);
            figure(g, c.cx, c.cy, 0x80a0ff, c.cName);
            effect(g, c);
        }
        // The player's figure and status rows appear only while Scheduler.state is CLOSED;
        // otherwise the top row shows that state's label, or nothing when it is null.
        if (Scheduler.state == Status.CLOSED) {
            figure(g, me.cx, me.cy, 0xffe040, me.cName);
            effect(g, me);
        }
        g.setColor(0xffffff);
        g.drawString(Scheduler.state == Status.CLOSED ? TileMap.mapName + " - khu " + TileMap.zoneID
                : Scheduler.state == null ? "" : Scheduler.state.label, 2, 2, Graphics.TOP | Graphics.LEFT);
        Session session = Session.current;
        if (session != null) {
            g.drawString(session.trafficText, width - 2, 2, Graphics.TOP | Graphics.RIGHT);
        }
        if (Scheduler.state == Status.CLOSED) {
            // Rows from the top: map and zone at 0, name, level and xu at 1, the AutoConfig label
            // at 2, and the trade line at 3 while trading.
            g.drawString(me.cName + " Lv" + me.level + " " + me.xu + " xu", 2, 2 + line, Graphics.TOP | Graphics.LEFT);
            g.setColor(0xffe040);
            g.drawString(AutoConfig.label(), 2, 2 + line * 2, Graphics.TOP | Graphics.LEFT);
            if (isTrading) {
                g.drawString("Giao dịch: " + trade.partnerName + (trade.isFriendLock == 1 ? " (đã khóa)" : ""), 2, 2 + line * 3,
                        Graphics.TOP | Graphics.LEFT);
            }
            g.setColor(0xffffff);
        }
        for (int i = 0; i < timers.size(); i++) {
            CountdownTimer timer = (CountdownTimer) timers.elementAt(i);
            if (!timer.expired) {
                // Whole seconds left, truncated by integer division: 2999 ms shows as 2.
                int left = (int) ((timer.deadline - System.currentTimeMillis()) / 1000L);
                // Timer rows start at row 3, or 4 when the trade line takes row 3, and are placed
                // by list index i, so an expired timer's row stays blank.
                g.drawString(timer.label + " " + CountdownTimer.formatTime(left), width - 2, 2 + line * (i + (isTrading ? 4 : 3)),
                        Graphics.TOP | Graphics.RIGHT);
            }
        }
        ChatBuffer chat = LogView.get().activeWriter();
        int shown = LogView.visible ? (height - 3 * line) / line : 3;
        int first = LogView.visible ? Math.max(0, LogView.scrollIndex - shown + 1) : Math.max(0, chat.chunks.size() - shown);
        int bottom = height - line * messages.size();
        g.setColor(0xa0ffa0);
        for (int i = first; i < chat.chunks.size() && i < first + shown; i++) {
            // Rows stack upward from bottom, the top of the message block: the first row drawn
            // lands n lines above it and the last one line above, where n is the count shown.
            g.drawString((String) chat.chunks.elementAt(i), 2, bottom - line * (Math.min(shown, chat.chunks.size() - first) - (i - first)),
                    Graphics.TOP | Graphics.LEFT);
        }
        g.setColor(0xffffff);
        for (int i = 0; i < messages.size(); i++) {
            // The newest message sits on the last row, the oldest highest.
            g.drawString((String) messages.elementAt(i), 2, height - line * (messages.size() - i), Graphics.TOP | Graphics.LEFT);
        }
        if (infoLines != null) {
            CanvasDialog.box(g, 4, 4, width - 8, height - 8);
            g.setColor(0xffff80);
            g.drawString(infoTitle, width / 2, 8, Graphics.TOP | Graphics.HCENTER);
            g.setColor(0xffffff);
            // Stops before a line would reach the bottom row; further lines come into view only by
            // pressing DOWN.
            for (int i = infoTop; i < infoLines.size() && 8 + line * (i - infoTop + 1) < height - line; i++) {
                g.drawString((String) infoLines.elementAt(i), 8, 8 + line * (i - infoTop + 1), Graphics.TOP | Graphics.LEFT);
            }
        }
        // Menu and dialog are painted last so they cover the map, with the dialog over the menu.
        if (GameCanvas.menu.isOpen) {
            GameCanvas.menu.paint(g, width, height);
        }
        if (GameCanvas.currentDialog != null) {
            GameCanvas.currentDialog.paint(g, width, height);
        }
    }

    private static void figure(Graphics g, int x, int y, int color, String label) {
        g.setColor(color);
        // An 8x8 square sits just above the point, with the label centred below it.
        g.fillRect(x - 4, y - 8, 8, 8);
        g.drawString(label, x, y, Graphics.TOP | Graphics.HCENTER);
    }

    private static void effect(Graphics g, Char c) {
        if (c.tag != null) {
            // The effect found for the tag's id is drawn just above the figure, only when it
            // exists and has an image.
            Effect effect = EffectImages.findEffect(c.tag.effectId);
            if (effect != null && effect.image != null) {
                g.drawImage(effect.image, c.cx, c.cy - 10, Graphics.BOTTOM | Graphics.HCENTER);
            }
        }
    }

    public void keyPressed(int key) {
        int action = GameCanvas.instance.getGameAction(key);
        if (GameCanvas.currentDialog != null) {
            GameCanvas.currentDialog.keyPressed(key);
        } else if (GameCanvas.menu.isOpen) {
            GameCanvas.menu.keyPressed(key);
        } else if (infoLines != null) {
            if (action == Canvas.DOWN) {
                // DOWN stops at the last line and UP at the first; any other key closes the box.
                infoTop = Math.min(infoTop + 1, infoLines.size() - 1);
            } else if (action == Canvas.UP) {
                infoTop = Math.max(infoTop - 1, 0);
            } else {
                infoLines = null;
            }
        } else if (key == SOFT_LEFT) {
            BotCommands.perform(11);
        } else if (key == SOFT_RIGHT) {
            AutoList.open();
        } else if (key == Canvas.KEY_POUND) {
            GameMidlet.instance.openChat();
        } else if (key == Canvas.KEY_STAR) {
            LogView.visible = !LogView.visible;
            // Each toggle, on or off, calls scrollToEnd on the log.
            LogView.get().scrollToEnd();
        } else if (LogView.visible && (action == Canvas.UP || action == Canvas.DOWN)) {
            // Moves one chunk and clamps to 0..size-1; with an empty log the upper bound is -1 and
            // the max lifts it to 0.
            LogView.scrollIndex = Math.max(0, Math.min(LogView.scrollIndex + (action == Canvas.UP ? -1 : 1),
                    LogView.get().activeWriter().chunks.size() - 1));
        } else if (Scheduler.state == Status.CLOSED
                && (action == Canvas.LEFT || action == Canvas.RIGHT || action == Canvas.UP || action == Canvas.DOWN)) {
            Char me = Char.getMyChar();
            // A game action is one direction, so each press moves the target 12 pixels along one
            // axis from the player's current spot.
            int dx = action == Canvas.LEFT ? -12 : action == Canvas.RIGHT ? 12 : 0;
            int dy = action == Canvas.UP ? -12 : action == Canvas.DOWN ? 12 : 0;
            Char.moveMyCharTo(me.cx + dx, me.cy + dy);
        }
    }

    public void keyReleased(int key) {
    }

    public void pointerDragged(int x, int y) {
        // A drag only updates the shared position; no flag changes.
        Input.x = x;
        Input.y = y;
    }

    public void pointerPressed(int x, int y) {
        Input.x = x;
        Input.y = y;
        Input.pointerDown = true;
        Input.clickArmed = true;
    }

    public void pointerReleased(int x, int y) {
        Input.x = x;
        Input.y = y;
        Input.pointerReleased = true;
        // The release is forwarded while Input.pointerReleased is true, and all three flags are
        // cleared afterwards, so the release state is visible only during this call.
        if (GameCanvas.currentDialog != null) {
            GameCanvas.currentDialog.pointerReleased();
        } else if (GameCanvas.menu.isOpen) {
            GameCanvas.menu.pointerReleased();
        }
        Input.pointerDown = false;
        Input.pointerReleased = false;
        Input.clickArmed = false;
    }
}
