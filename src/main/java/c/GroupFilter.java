/*
 * Keeps a list of group names in a shared Vector, lets the user view, add and delete them on MIDP
 * screens, and saves the list to the "grList" record store. The static initializer creates the
 * Vector before the singleton, because the constructor reads record 1, splits it on "-" and
 * appends the names to that Vector. showGroupList shows either a plain Form when the list is empty
 * or an implicit List, and commandAction handles every command. Only Done writes the list back, so
 * additions and deletions stay in memory until then.
 */
package c;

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

import app.io2.GameCanvas;
import app.io2.GameMidlet;
import app.io2.Static;

public final class GroupFilter implements CommandListener {
    private Command cmdDelete;
    private List list;
    private Form formList;

    private TextField nameField;

    private Command cmdOk;
    private Command cmdAdd;
    private Command cmdDone;
    private Command cmdCancel;

    private Form addForm;

    private static GroupFilter instance;
    private static Vector groups;

    private Image image;

    static {
        Static.regClass(58);
        cinitclone();
    }

    public static void cinitclone() {
        // groups must be assigned before the constructor runs, since the constructor appends to
        // it.
        groups   = new Vector();
        instance = new GroupFilter();
    }

    public GroupFilter() {
        // "null" is returned when the read throws, for example when a freshly created store has no
        // record 1.
        String name = readRecord("null");

        // Stored list is a "-"-separated string of group names; empty means no groups
        if (!name.equals("null") && !name.equals("")) {
            Vector vNames = new Vector();
            String spl = name;
            // A trailing "-" is ensured so the last name is also cut off. For "a-b" this gives
            // "a-b-": idx 1 yields "a", loop becomes 2, idx 3 yields "b", loop becomes 4, then idx
            // is -1. Two adjacent dashes yield an empty name.
            if (!name.endsWith("-")) {
                spl = new StringBuffer().append(name).append("-").toString();
            }
            int loop = 0;
            int idx = spl.indexOf("-");
            while (idx != -1) {
                String m = spl.substring(loop, idx);
                vNames.addElement(m);
                loop = "-".length() + idx;
                idx = spl.indexOf("-", loop);
            }

            // Parsed names are appended to whatever groups already holds, not swapped in.
            String[] arr = new String[vNames.size()];
            vNames.copyInto(arr);
            for (int i = 0; i < arr.length; i++) {
                groups.addElement(arr[i]);
            }

        }
        cmdDone   = new Command("Xong", Command.EXIT, 1);
        cmdAdd    = new Command("Th\u00eam", Command.SCREEN, 1);
        cmdDelete = new Command("X\u00f3a", Command.SCREEN, 2);
        cmdOk     = new Command("OK", Command.OK, 1);
        cmdCancel = new Command("H\u1ee7y", Command.EXIT, 1);
    }

    public static GroupFilter getInstance() {
        if(instance == null) {
            instance = new GroupFilter();
        }
        return instance;
    }

    public static boolean containsGroup(String name) {
        // Only the argument is passed through StringConverter. Stored names are compared as they
        // were typed or loaded.
        return groups.contains(StringConverter.convert(name));
    }

    private static void writeRecord(String data) {
        int numRecords;

        try {
            RecordStore rsRecordStore = RecordStore.openRecordStore("grList", true); // Open up a record store

            numRecords = rsRecordStore.getNumRecords();

            // On an empty store, one empty record is added so that record ID 1 exists for
            // setRecord below.
            if (numRecords <= 0) {
                for (int i = numRecords; i < 1; i++) {
                    rsRecordStore.addRecord(new byte[0], 0, 0);      //placeholder record
                }
            }
            // Record #1 holds the group list
            byte[] record = data.getBytes("UTF-8");
            // Any exception ends the write silently, so the caller gets no sign that saving
            // failed.
            rsRecordStore.setRecord(1, record, 0, record.length);
            rsRecordStore.closeRecordStore();
        } catch (Exception rse) {
        }

    }

    private static String readRecord(String defValue) {
        try {
            RecordStore rsRecordStore = RecordStore.openRecordStore("grList", true); // Open up a record store

            byte[] recData = rsRecordStore.getRecord(1); // Get the Data Array
            rsRecordStore.closeRecordStore();
            return new String(recData, "UTF-8");
        } catch (Exception rse) {
        }
        return defValue;

    }

    public final void showGroupList() {

        if (groups.size() <= 0) {
            formList = new Form("Danh s\u00e1ch l\u1ecdc nh\u00f3m");
            formList.append("Nh\u1eefng ng\u01b0\u1eddi n\u00e0y c\u00f3 th\u1ec3 t\u1ec9 th\u00ed , m\u1eddi nh\u00f3m , giao d\u1ecbch.");
            formList.addCommand(cmdDone);
            formList.addCommand(cmdAdd);
            formList.setCommandListener(this);
            Display.getDisplay(GameMidlet.instance).setCurrent(formList);
        } else {
            try {
                // If loading fails, image keeps its previous value, which may be null, and the
                // list entries are appended with it as is.
                image = Image.createImage("/x1/kt.png");
            } catch (Exception ignored) {
            }
            list = new List("Danh s\u00e1ch l\u1ecdc nh\u00f3m", List.IMPLICIT);
            for (int i = 0; i < groups.size(); i++) {
                String string = (String) groups.elementAt(i);
                list.append(string, image);
            }

            list.addCommand(cmdDone);
            list.addCommand(cmdAdd);
            list.addCommand(cmdDelete);

            list.setCommandListener(this);
            Display.getDisplay(GameMidlet.instance).setCurrent(list);
        }
    }

    @Override
    public final void commandAction(Command command, Displayable displayable) {
        if (command == cmdDone) {
            try {
                // Deleting the store first means writeRecord recreates it, adds the placeholder as
                // record 1 and then overwrites that record.
                RecordStore.deleteRecordStore("grList");
            } catch (Exception e) {

            }
            if (groups.size() <= 0) {
                writeRecord("");
            } else {
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < groups.size(); i++) {
                    String string = (String) groups.elementAt(i);
                    // Each name gets a trailing "-", so ["a","b"] is saved as "a-b-", the form the
                    // constructor parses. A name that itself contains "-" comes back as several
                    // names on the next load.
                    sb.append(new StringBuffer().append(string).append("-").toString());
                }
                writeRecord(sb.toString());
            }

            Display.getDisplay(GameMidlet.instance).setCurrent(
                    GameCanvas.instance);
            MessageBox.show("\u0110\u00e3 l\u01b0u th\u00e0nh c\u00f4ng!");
        }

        if (command == cmdAdd) {
            addForm = new Form("Th\u00eam k\u1ebb l\u1ecdc nh\u00f3m");
            nameField = new TextField("T\u00ean:", null, 5000, TextField.ANY);
            addForm.append(nameField);

            addForm.addCommand(cmdOk);

            addForm.addCommand(cmdCancel);

            addForm.setCommandListener(this);
            Display.getDisplay(GameMidlet.instance).setCurrent(
                    addForm);
        }

        if (command == cmdDelete) {
            // cmdDelete is only added to the List screen, so list has been built by the time this
            // runs.
            int selectedIndex = list.getSelectedIndex();
            // Nothing selected when the list has been emptied
            if (selectedIndex < 0) {
                return;
            }
            String string = list.getString(selectedIndex);
            list.delete(selectedIndex);
            // Only the first group with that name is removed. Duplicate names keep their other
            // copies.
            for (int i = 0; i < groups.size(); i++) {
                String string2 = (String) groups.elementAt(i);
                if (string.equals(string2)) {
                    groups.removeElementAt(i);
                    break;
                }
            }
            // Returning early keeps the user on the same list, which already shows the item
            // removed.
            return;
        }

        if (command == cmdCancel) {
            showGroupList();
        }

        if (command == cmdOk) {

            String s = nameField.getString();
            // Empty input is ignored. Anything else is added even if it is already in the list.
            if (!s.equals("")) {
                groups.addElement(s);
            }
            // The screen is rebuilt so that the new name appears, and the empty-list Form switches
            // to a List.
            showGroupList();
        }
    }

    public static void clears() {
        // After this call containsGroup throws until cinitclone runs again, because groups is
        // null.
        groups = null;
        instance = null;
    }
}
