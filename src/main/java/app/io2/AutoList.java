package app.io2;

import app.io.Callback;
import app.io.MenuCommand;

/**
 * The in-canvas list of the autos, by their labels, and stopping the current one. Choosing an
 * auto starts it, set up from the current map and bag: the nearest character, the first item.
 */
public final class AutoList implements Callback {
    private static final AutoList list = new AutoList();
    private static final int STOP = 1;
    private static final int BOT = 2;
    private static final int TRADE = 3;
    private static final int PICKUP = 4;

    public static void open() {
        MyVector commands = new MyVector();
        commands.addElement(new MenuCommand("Dừng auto", list, STOP, null));
        add(commands, BOT, new AutoBot());
        Char nearest = nearestChar();
        Item first = firstItem();
        if (nearest != null && first != null) {
            add(commands, TRADE, new AutoTrade(nearest.cName, first.template.id));
        }
        add(commands, PICKUP, modules.AutoPickup.create());
        GameCanvas.menu.open(commands);
    }

    private static void add(MyVector commands, int action, AutoTask auto) {
        commands.addElement(new MenuCommand(auto.toString(), list, action, auto));
    }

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

    static Item firstItem() {
        Item[] bag = Char.getMyChar().arrItemBag;
        for (int i = 0; i < bag.length; i++) {
            if (bag[i] != null) {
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
        }
        AutoConfig.start((AutoTask) auto);
    }
}
