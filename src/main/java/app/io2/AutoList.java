/*
 * open builds a menu of commands, each pairing a label, an action code and an auto. The one shared
 * AutoList receives every choice in handle, which does the setup that kind of auto needs and then
 * makes it AutoConfig's current auto. Stopping and combining return before that step.
 */
package app.io2;

import app.AutoWaitCommand;
import app.io.AutoRefiner;
import app.io.Callback;
import app.io.MenuCommand;

/**
 * The in-canvas list of the autos, by their labels, and stopping the current one. Choosing an
 * auto starts it, set up from the current map and bag: the nearest character, the first item.
 */
public final class AutoList implements Callback {
    /**
     * A single shared callback serves every command, so handle tells choices apart only by the
     * action code and the object each command carries.
     */
    private static final AutoList list = new AutoList();
    private static final int STOP = 1;
    private static final int BOT = 2;
    private static final int START = 3;
    private static final int VPSK = 4;
    private static final int COMBINE = 5;
    private static final int WAIT = 6;
    private static final int FIGHT = 7;

    public static void open() {
        MyVector commands = new MyVector();
        // The stop command carries null, and handle returns before any cast.
        commands.addElement(new MenuCommand("Dừng auto", list, STOP, null));
        add(commands, BOT, new AutoBot());
        Char nearest = nearestChar();
        Item first = firstItem();
        // A trade is offered only when both a character on screen and a bag item exist. It takes
        // the nearest character's name and the first item's template id.
        if (nearest != null && first != null) {
            add(commands, START, new AutoTrade(nearest.cName, first.template.id));
        }
        add(commands, START, modules.AutoPickup.create());
        AutoRefiner refiner = new AutoRefiner();
        refiner.setPickMode(1);
        add(commands, START, refiner);
        Item event = firstItemOfType(28);
        if (event != null) {
            add(commands, VPSK, new AutoVpsk());
        }
        Mob mob = nearestMob();
        if (mob != null) {
            app.PacketWriter hunt = new app.PacketWriter();
            hunt.setup(mob.templateId, TileMap.mapID, TileMap.zoneID);
            add(commands, START, hunt);
        }
        add(commands, WAIT, new AutoWaitCommand());
        add(commands, FIGHT, new FrameWriter());
        add(commands, START, new c.PkTask());
        add(commands, START, new auto.AutoTask10());
        // This anonymous subclass only supplies the menu label.
        add(commands, START, new MessageDispatcher() {
            public String toString() {
                return "Auto nhiệm vụ chính";
            }
        });
        add(commands, START, new BossStateHandler());
        Item piece = Char.findItem(454);
        if (piece != null) {
            // The found item travels as the command's object and is handed to CombineTask when
            // chosen.
            commands.addElement(new MenuCommand("Ghép 20 mảnh", list, COMBINE, piece));
        }
        GameCanvas.menu.open(commands);
    }

    private static void add(MyVector commands, int action, AutoTask auto) {
        // The menu label is the auto's toString, so each auto's toString decides what the list
        // shows.
        commands.addElement(new MenuCommand(auto.toString(), list, action, auto));
    }

    /**
     * Keeps the smallest Manhattan distance, and ties keep the earlier one. With me at (10,10),
     * (13,14) scores 7 and (5,10) scores 5, so the second wins. An empty list gives null.
     */
    static Char nearestChar() {
        Char me = Char.getMyChar();
        Char nearest = null;
        for (int i = 0; i < GameScreen.chars.size(); i++) {
            Char c = (Char) GameScreen.chars.elementAt(i);
            if (nearest == null || distance(c, me) < distance(nearest, me)) {
                nearest = c;
            }
        }
        return nearest;
    }

    private static int distance(Char a, Char b) {
        return Math.abs(a.cx - b.cx) + Math.abs(a.cy - b.cy);
    }

    static Mob nearestMob() {
        return GameScreen.nearestMob(Char.getMyChar().cx, Char.getMyChar().cy, -1, 0);
    }

    /**
     * Returns the first non-null slot in bag order, or null when every slot is empty.
     */
    static Item firstItem() {
        Item[] bag = Char.getMyChar().arrItemBag;
        for (int i = 0; i < bag.length; i++) {
            if (bag[i] != null) {
                return bag[i];
            }
        }
        return null;
    }

    /**
     * The first bag item of a template type (28: event items).
     */
    static Item firstItemOfType(int type) {
        Item[] bag = Char.getMyChar().arrItemBag;
        for (int i = 0; i < bag.length; i++) {
            if (bag[i] != null && bag[i].template.type == type) {
                return bag[i];
            }
        }
        return null;
    }

    public void handle(int action, Object auto) {
        if (action == STOP) {
            AutoConfig.stop();
            return;
        }
        if (action == BOT) {
            ((AutoBot) auto).start();
        } else if (action == VPSK) {
            ((AutoVpsk) auto).onMessage(firstItemOfType(28).template.id, 0);
        } else if (action == WAIT) {
            ((AutoWaitCommand) auto).init();
        } else if (action == FIGHT) {
            ((FrameWriter) auto).reset();
        } else if (action == COMBINE) {
            // The combine runs on its own thread and returns, so it never becomes the current
            // auto.
            new Thread(new CombineTask((Item) auto)).start();
            return;
        }
        // START has no branch and reaches this point directly. AutoConfig.start keeps the replaced
        // auto as the previous one.
        AutoConfig.start((AutoTask) auto);
    }
}
