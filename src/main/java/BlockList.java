/*
 * Keeps a list of names in a static Vector that is loaded from record 1 of the "blockList" record
 * store as one dash-separated string, shown as an LCDUI List (or a Form when empty), edited with
 * Add and Delete commands, and written back only when Done is pressed. isBlocked answers lookups
 * against the same Vector. The static initializer runs cinitclone, which creates the Vector before
 * constructing the instance, because the constructor appends loaded names into it. After clears,
 * cinitclone must run again before anything else is used.
 */
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordStore;

import app.io.TextUtil;
import app.io2.GameCanvas;
import app.io2.GameMidlet;
import app.io2.Static;

public final class BlockList
        implements CommandListener {

    private List list;
    private Command cmdDone;
    private Command cmdDelete;
    private Command cmdAdd;
    private Form addForm;
    private TextField nameField;
    private Command cmdOk;
    private Command cmdCancel;
    private Form emptyForm;
    private static BlockList instance;
    private static Vector blockedNames;
    private Image image;

    public BlockList() {
        // readBlockList returns its argument when any step throws, for example when the store has
        // no record 1, so the literal "null" means nothing was saved.
        String stored = readBlockList("null");
        if (!stored.equals("null")) {
            // Names are stored as a single dash-separated string
            Vector vector = new Vector();
            String text = stored;
            // A trailing dash terminates the last name, so "a-b" becomes "a-b-" and the loop
            // yields "a" and "b".
            if (!stored.endsWith("-")) {
                text = stored + "-";
            }
            int start = 0;
            for (int end = text.indexOf("-"); end != -1; end = text.indexOf("-", start)) {
                vector.addElement(text.substring(start, end));
                // Moves past the dash so the next search starts at the following name.
                start = "-".length() + end;
            }

            String names[] = new String[vector.size()];
            vector.copyInto(names);
            for (int k = 0; k < names.length; k++) {
                // Appends to the shared static Vector, which must already exist.
                blockedNames.addElement(names[k]);
            }

        }
        cmdDone = new Command("Xong", Command.EXIT, 1);
        cmdAdd = new Command("Th\u00EAm", Command.SCREEN, 1);
        cmdDelete = new Command("X\u00F3a", Command.SCREEN, 2);
        cmdOk = new Command("OK", Command.OK, 1);
        cmdCancel = new Command("H\u1EE7y", Command.EXIT, 1);
    }

    /**
     * Created lazily here, though the static initializer normally creates it first.
     */
    public static BlockList getInstance() {
        if (instance == null) {
            instance = new BlockList();
        }
        return instance;
    }

    public static boolean isBlocked(String name) {
        // Vector.contains compares with equals against the normalized form of the argument.
        return blockedNames.contains(TextUtil.normalize(name));
    }

    private static void saveBlockList(String text) {
        try {
            RecordStore store = RecordStore.openRecordStore("blockList", true);
            int count = store.getNumRecords();
            // A new store has zero records, so one empty record is added and setRecord(1) has a
            // target.
            if (count <= 0) {
                // Make sure record 1 exists before overwriting it
                for (int j = 0; j < 1 - count; j++) {
                    store.addRecord(new byte[0], 0, 0);
                }

            }
            byte data[] = text.getBytes("UTF-8");
            // Only record 1 is written. Any exception, including a failed encoding or open, is
            // swallowed, so a failed save gives no signal.
            store.setRecord(1, data, 0, data.length);
            store.closeRecordStore();
        } catch (Exception exception) {
        }
    }

    private static String readBlockList(String text) {
        try {
            RecordStore store = RecordStore.openRecordStore("blockList", true);
            byte[] data = store.getRecord(1);
            store.closeRecordStore();
            text = new String(data, "UTF-8");
        } catch (Exception exception) {
        }
        return text;
    }

    public final void showList() {
        // With no names, a Form without the Delete command is shown, so Delete is only reachable
        // from the List.
        if (blockedNames.size() <= 0) {
            emptyForm = new Form("Danh s\u00E1ch ch\u1EB7n l\u1EDDi m\u1EDDi");
            emptyForm.append("Nh\u1EEFng ng\u01B0\u1EDDi n\u00E0y s\u1EBD kh\u00F4ng th\u1EC3 t\u1EC9 th\u00ED , m\u1EDDi nh\u00F3m , giao d\u1ECBch.");
            emptyForm.addCommand(cmdDone);
            emptyForm.addCommand(cmdAdd);
            emptyForm.setCommandListener(this);
            Display.getDisplay(GameMidlet.midlet).setCurrent(emptyForm);
            return;
        }
        try {
            // If loading fails, image keeps its previous value, which is null on first use, and
            // entries are appended with that.
            image = Image.createImage("/x1/kt.png");
        } catch (Exception exception) {
        }
        list = new List("Danh s\u00E1ch ch\u1EB7n l\u1EDDi m\u1EDDi", List.IMPLICIT);
        for (int i = 0; i < blockedNames.size(); i++) {
            String name = (String) blockedNames.elementAt(i);
            list.append(name, image);
        }

        list.addCommand(cmdDone);
        list.addCommand(cmdAdd);
        list.addCommand(cmdDelete);
        list.setCommandListener(this);
        Display.getDisplay(GameMidlet.midlet).setCurrent(list);
    }

    @Override
    public final void commandAction(Command command, Displayable displayable) {
        if (command == cmdDone) {
            try {
                // Deleting the whole store first means saveBlockList reopens an empty store and
                // writes record 1 fresh.
                RecordStore.deleteRecordStore("blockList");
            } catch (Exception exception) {
            }
            if (blockedNames.size() <= 0) {
                saveBlockList("");
            } else {
                StringBuffer joined = new StringBuffer();
                for (int i = 0; i < blockedNames.size(); i++) {
                    String name = (String) blockedNames.elementAt(i);
                    // Each name is followed by a dash to match the constructor's parser, so "x"
                    // and "y" are saved as "x-y-".
                    joined.append(name + "-");
                }

                saveBlockList(joined.toString());
            }
            Display.getDisplay(GameMidlet.midlet).setCurrent(GameCanvas.instance);
            Notice.show("\u0110\u00e3 l\u01b0u th\u00e0nh c\u00f4ng!");
        }
        if (command == cmdAdd) {
            addForm = new Form("Th\u00EAm k\u1EBB ch\u1EB7n l\u1EDDi m\u1EDDi");
            addForm.append(nameField = new TextField("T\u00EAn:", null, 5000, TextField.ANY));
            addForm.addCommand(cmdOk);
            addForm.addCommand(cmdCancel);
            addForm.setCommandListener(this);
            Display.getDisplay(GameMidlet.midlet).setCurrent(addForm);
        }
        if (command == cmdDelete) {
            // Reads the List built by the last showList.
            int selected = list.getSelectedIndex();
            // Nothing selected when the list has been emptied
            if (selected < 0) {
                return;
            }
            String name = list.getString(selected);
            list.delete(selected);
            // Only the first equal entry is removed, so a duplicated name keeps its other copies.
            for (int l = 0; l < blockedNames.size(); l++) {
                if (name.equals(blockedNames.elementAt(l))) {
                    blockedNames.removeElementAt(l);
                    return;
                }
            }

            // Returning here skips the remaining command checks.
            return;
        }
        if (command == cmdCancel) {
            showList();
        }
        if (command == cmdOk) {
            String name = nameField.getString();
            // Empty input adds nothing. Either way showList rebuilds a new screen from the Vector.
            if (!name.equals("")) {
                blockedNames.addElement(name);
            }
            showList();
        }
    }

    public static void clears() {
        // Drops both statics.
        blockedNames = null;
        instance = null;
    }

    public static void cinitclone() {
        blockedNames = new Vector();
        instance = new BlockList();
    }

    static {
        // Runs at class load, so the Vector and instance exist before any static method is called.
        Static.regClass(52);
        cinitclone();
    }
}
