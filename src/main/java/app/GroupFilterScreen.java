/*
 * Keeps a static list of group-filter names, lets the player view, add and delete them on LCDUI
 * screens, and stores them in record 1 of the "grList" record store as one UTF-8 string with each
 * name followed by "-". The static initializer builds the single instance, whose constructor reads
 * and splits that string into groupList. showGroupScreen then shows either a notice form or a
 * selectable list, and commandAction changes groupList in memory. Only the "Xong" command writes
 * the list back before returning to the game canvas.
 */
package app;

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

public final class GroupFilterScreen
        implements CommandListener {

    /**
     * Shared by every caller of containsGroup and by the screens; it holds names in the order they
     * were loaded or added, duplicates included.
     */
    private static Vector groupList;
    // Form hiển thị danh sách
    private Form listForm;
    // List chọn nhóm
    private List groupSelector;
    private Image icon;
    // Form thêm nhóm
    private Form addForm;
    private TextField nameField;
    private static GroupFilterScreen instance;
    private Command cmdDone;
    private Command cmdAdd;
    private Command cmdDelete;
    private Command cmdOk;
    private Command cmdCancel;

    static {
        Static.regClass(58);
        cinitclone();
    }

    /**
     * Replaces groupList before building the instance, because the constructor appends the loaded
     * names into whatever vector groupList holds at that moment.
     */
    public static void cinitclone() {
        groupList = new Vector();
        instance = new GroupFilterScreen();
    }

    public GroupFilterScreen() {
        // "null" acts as the not-loaded marker: loadRecord returns its argument unchanged when the
        // store or record 1 cannot be read, so an empty store leaves groupList empty.
        String s = loadRecord("null");
        if (!s.equals("null")) {
            // Tải thành công!
            Vector vector = new Vector();

            // A final "-" makes the loop below also emit the last name, e.g. "A-B" becomes "A-B-"
            // and yields "A" and "B"; "A--B-" yields "A", "" and "B".
            if (!s.endsWith("-")) {
                s = s + "-";
            }
            // Tách string theo kí tự ngăn cách là -
            int firstIndex = s.indexOf("-");
            int nextIndex = 0;
            while (firstIndex != -1) {
                // Lấy substring từ nextIndex đến firstIndex
                String str = s.substring(nextIndex, firstIndex);
                vector.addElement(str);
                // Tăng nextIndex vì ta đã tách đc string mới( group mới)
                nextIndex = firstIndex + "-".length();
                firstIndex = s.indexOf("-", nextIndex);
            }
            String[] stringList = new String[vector.size()];
            vector.copyInto(stringList); // ghi dưới mảng

            // Đổ mảng vào groupList
            for (int i = 0; i < stringList.length; ++i) {
                groupList.addElement(stringList[i]);
            }
        }
        // A lower priority number is shown more prominently.
        cmdDone = new Command("Xong", Command.EXIT, 1);
        cmdAdd = new Command("Thêm", Command.SCREEN, 1);
        cmdDelete = new Command("Xóa", Command.SCREEN, 2);
        cmdOk = new Command("OK", Command.OK, 1);
        cmdCancel = new Command("Hủy", Command.EXIT, 1);
    }

    public static GroupFilterScreen getInstance() {
        if (instance == null) {
            instance = new GroupFilterScreen();
        }

        return instance;
    }

    /**
     * Compares by equals, so the normalized keyword must match a stored name exactly as it was
     * saved.
     */
    public static boolean containsGroup(String keyword) {
        return groupList.contains(StringUtil.normalize(keyword));
    }

    private static void saveRecord(String string) // Lưu dưới dạng UTF-8
    {
        int i = 0;
        try {
            // Mở bản ghi
            RecordStore grListRecord = RecordStore.openRecordStore("grList", true);

            // setRecord needs record id 1 to exist; in a store with no records this adds exactly
            // one empty record (1 - 0 = 1 pass), which receives id 1.
            int n = grListRecord.getNumRecords();
            // Bản ghi trống nên n <= 0
            if (n <= 0) {
                while (i < 1 - n) {
                    grListRecord.addRecord(new byte[0], 0, 0);
                    ++i;
                }
            }
            // Lấy byte thôi , bản ghi id = 1 , ghi dấu vết vào đó.
            byte[] strByte = string.getBytes("UTF-8");
            // id 1 , strByte,  đọc từ đâu ,đọc đến đâu , setRecord để replace
            grListRecord.setRecord(1, strByte, 0, strByte.length);
            // Any failure, including the encoding or a full store, is swallowed, so the caller
            // gets no sign that saving failed.
            grListRecord.closeRecordStore();

        } catch (Exception e) {
        }
    }

    /**
     * Reads only record 1 and decodes it as UTF-8 to match saveRecord; on any exception it returns
     * the value passed in.
     */
    private static String loadRecord(String string) {
        try {
            RecordStore grListRecord = RecordStore.openRecordStore("grList", true);
            byte[] data = grListRecord.getRecord(1);
            grListRecord.closeRecordStore();
            string = new String(data, "UTF-8");
        } catch (Exception e) {
        }
        return string;
    }

    public final void showGroupScreen() {
        // The screen is rebuilt from groupList on each call, so it reflects adds and deletes at
        // once; the empty case gets no delete command.
        if (groupList.size() <= 0) {
            // Trống vector , tạo form
            listForm = new Form("Danh sách lọc nhóm");
            listForm.append("Những người này có thể tỉ thí , mời nhóm , giao dịch.");

            listForm.addCommand(cmdDone);
            listForm.addCommand(cmdAdd);
            listForm.setCommandListener(this);
            Display.getDisplay(GameMidlet.instance).setCurrent(listForm);

        } else // Có group thì .
        {
            try {
                // If loading fails, icon keeps its earlier value, which may be null, and the
                // entries are still appended.
                icon = Image.createImage("/x1/kt.png");
            } catch (Exception es) {
            }

            // Tạo một list
            groupSelector = new List("Danh sách lọc nhóm", List.IMPLICIT);
            for (int i = 0; i < groupList.size(); ++i) {
                String nameGroup = (String) groupList.elementAt(i);
                groupSelector.append(nameGroup, icon);
            }

            groupSelector.addCommand(cmdDone);
            groupSelector.addCommand(cmdAdd);
            groupSelector.addCommand(cmdDelete);
            groupSelector.setCommandListener(this);
            Display.getDisplay(GameMidlet.instance).setCurrent(groupSelector);

        }
    }

    @Override
    public final void commandAction(Command cmd, Displayable p) {
        int index;
        if (cmd == cmdDone) {

            try {
                // Deleting the store first means saveRecord reopens a new, empty store, whose
                // first added record gets id 1.
                RecordStore.deleteRecordStore("grList");

            } catch (Exception e) {
            }

            if (groupList.size() <= 0) {
                saveRecord("");
            } else {

                // Each name is followed by "-", e.g. ["A", "B"] gives "A-B-"; a name that itself
                // contains "-" is split into several names on the next load.
                StringBuffer joined = new StringBuffer();

                for (index = 0; index < groupList.size(); index++) {
                    String str = (String) groupList.elementAt(index);
                    joined.append(str + "-");
                }

                saveRecord(joined.toString());
            }
            Display.getDisplay(GameMidlet.instance).setCurrent(GameCanvas.instance);
            InfoMessage.show("Đã lưu thành công!");
        }
        if (cmd == cmdAdd) {

            addForm = new Form("Thêm kẻ lọc nhóm");
            // Input is limited to 5000 characters.
            addForm.append(nameField = new TextField("Tên:", null, 5000, TextField.ANY));
            addForm.addCommand(cmdOk);
            addForm.addCommand(cmdCancel);
            addForm.setCommandListener(this);
            Display.getDisplay(GameMidlet.instance).setCurrent(addForm);
        }
        if (cmd == cmdDelete) {

            String nameDelete;
            // The delete command is only attached to groupSelector, so that list exists whenever
            // this branch runs.
            int i = groupSelector.getSelectedIndex();
            // Nothing selected when the list has been emptied
            if (i < 0) {
                return;
            }
            nameDelete = groupSelector.getString(i);
            groupSelector.delete(i);
            for (index = 0; index < groupList.size(); index++) {
                // Only the first equal entry is removed, so one of two duplicate names stays in
                // groupList.
                if (nameDelete.equals(groupList.elementAt(index))) {

                    groupList.removeElementAt(index);
                    return;
                }
            }
            return;
        }
        if (cmd == cmdCancel) {
            showGroupScreen();
        }
        if (cmd == cmdOk) {
            String name = nameField.getString();
            // Empty input is ignored, but a name already in the list is added again.
            if (!name.equals("")) {
                groupList.addElement(name);
            }
            showGroupScreen();
        }
    }

    /**
     * Drops the shared state; containsGroup and showGroupScreen need groupList to be non-null, so
     * cinitclone must run again before either is used.
     */
    public static void clears() {
        groupList = null;
        instance = null;
    }
}
