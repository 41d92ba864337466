/*
 * Keeps a list of group names in memory, stores it in the record store "grList" and lets the user
 * view, add and delete names through LCDUI screens. The static initializer registers the class and
 * calls cinitclone, which creates the shared Vector and then the single instance, whose
 * constructor reads record 1 and splits it on "-" into that Vector. showGroupList puts a Form or a
 * List on screen, and commandAction reacts to that screen's commands. Done writes the Vector back
 * as one "-"-terminated string and returns to the game canvas.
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

import app.io2.GameCanvas;
import app.io2.GameMidlet;
import app.io2.Static;

public final class GroupFilterScreen implements CommandListener {
    /**
     * Shared by every static method and the instance; it holds the names exactly as they were
     * stored or typed.
     */
    private static Vector groups;
    private static GroupFilterScreen instance;
    private List groupList;
    private Form addGroupForm;
    private Command doneCommand; 
    private TextField nameField;
    private Form groupForm;
    private Command addCommand;
    private Command okCommand;
    private Command cancelCommand;
    private Command deleteCommand;
    private Image groupImage;
    
    public static void cinitclone(){
        // The Vector must exist before the constructor runs, because the constructor adds the
        // loaded names to it.
        groups = new Vector();
        instance = new GroupFilterScreen();
    }
    public GroupFilterScreen() {
        // The "null" text serves as the default, returned when record 1 cannot be read, so a
        // missing store leaves the list empty.
        String stored = loadGroups("null");
        if(!stored.equals("null")) {            
            // stored groups are joined with "-" separators
            Vector vec = new Vector();
            String s = stored;
            // A trailing "-" makes the loop also take the last name; for example, "a-b" becomes
            // "a-b-", which splits into "a" and "b".
            if (!s.endsWith("-")) {
                s += "-";
            }
            int end = s.indexOf("-");
            int start = 0;
            while (end != -1) {
                String group = s.substring(start, end);
                vec.addElement(group);
                start = end + "-".length();
                end = s.indexOf("-", start);
            }
            String[] names = new String[vec.size()];
            vec.copyInto(names);
            for(int i = 0; i < names.length; i++) {
                String group = names[i];
                groups.addElement(group);
            }
        }
        doneCommand = new Command("Xong", Command.EXIT, 1);
        addCommand = new Command("Thêm", Command.SCREEN, 1);
        deleteCommand = new Command("Xóa", Command.SCREEN, 2);
        okCommand = new Command("OK", Command.OK, 1);
        cancelCommand = new Command("Hủy", Command.EXIT, 1);
    }
    public static GroupFilterScreen getInstance() {
        if(instance == null)
        		instance = new GroupFilterScreen();
        return instance;
    }
    /**
     * The argument goes through Strings.normalize before the lookup, but stored names are compared
     * exactly as they are held.
     */
    public static boolean containsGroup(String group) {
        return groups.contains(Strings.normalize(group));
    }
    private static void saveGroups(final String text) {
        try {
            RecordStore rs = RecordStore.openRecordStore("grList", true);
            int size = rs.getNumRecords();
            if(size <= 0) {
                // For an empty store, size is 0, so the loop adds one empty record, which makes
                // record 1 exist for setRecord.
                for(int j = 0; j < 1-size; j++) {
                    byte[] buf = new byte[0];
                    rs.addRecord(buf, 0, buf.length);
                }
            }
            final byte[] data = text.getBytes("UTF-8");
            rs.setRecord(1, data, 0, data.length);
            rs.closeRecordStore();
        } catch (Exception e) {}
    }
	/**
	 * Returns the text of record 1 decoded as UTF-8, or the given text unchanged if anything
	 * fails.
	 */
	private static String loadGroups(String text) {
        try {
            RecordStore rs = RecordStore.openRecordStore("grList", true);
            text = new String(rs.getRecord(1), "UTF-8");
            rs.closeRecordStore();
        } catch (Exception e) {}
        return text;
    }
    public final void showGroupList() {
        // With no names, a plain Form with an explanatory line is shown, which has no delete
        // command.
        if (groups.size() <= 0) {
            groupForm = new Form("Danh sách lọc nhóm");
            groupForm.append("Những người này có thể tỉ thí , mời nhóm , giao dịch.");
            groupForm.addCommand(doneCommand);
            groupForm.addCommand(addCommand);
            groupForm.setCommandListener(this);
            Display.getDisplay(GameMidlet.midlet).setCurrent(groupForm);
        } else {
        	try {
				// If the icon cannot be loaded, groupImage keeps its earlier value, which is null
				// at first, and the entries get no icon.
				groupImage = Image.createImage("/x1/kt.png");
			} catch (Exception e) {}
            groupList = new List("Danh sách lọc nhóm", List.IMPLICIT);
            for (int i = 0; i < groups.size(); i++) {
                String group = (String)groups.elementAt(i);
                groupList.append(group, groupImage);
            }
            groupList.addCommand(doneCommand);
            groupList.addCommand(addCommand);
            groupList.addCommand(deleteCommand); 
            groupList.setCommandListener(this);
            Display.getDisplay(GameMidlet.midlet).setCurrent(groupList);
        }
    }
    @Override
    public final void commandAction(final Command c, final Displayable s) {
        if (c == doneCommand) {
            try {
                // The whole store is deleted first, so saveGroups creates a fresh store and
                // rewrites record 1 from the current Vector.
                RecordStore.deleteRecordStore("grList");
            } catch (Exception e) {}
            if (groups.size() <= 0) {
				saveGroups("");
            } else {
                final StringBuffer joined = new StringBuffer();
                for (int i = 0; i < groups.size(); i++) {
                    final String group = (String)groups.elementAt(i);
                    joined.append(group + "-");
                }
                saveGroups(joined.toString());
            }
            Display.getDisplay(GameMidlet.midlet).setCurrent(GameCanvas.instance);
            Alerts.show("Đã lưu thành công!");
        }
        if (c == addCommand) {
            addGroupForm = new Form("Thêm kẻ lọc nhóm");
            addGroupForm.append(nameField = new TextField("Tên:", null, 5000, TextField.ANY));
            addGroupForm.addCommand(okCommand);
            addGroupForm.addCommand(cancelCommand);
            addGroupForm.setCommandListener(this);
            Display.getDisplay(GameMidlet.midlet).setCurrent(addGroupForm);
        }
        if (c == deleteCommand) {
        	// This only applies to the List screen, since only groupList carries deleteCommand.
        	int selected = groupList.getSelectedIndex();
            // Nothing selected when the list has been emptied
            if (selected < 0) {
                return;
            }
            String name = groupList.getString(selected);
            groupList.delete(selected);
            int i=0;
            // Only the first Vector entry equal to the selected text is removed, which keeps the
            // Vector matching the List when names repeat.
            for(i=0; i<groups.size(); i++) {
                if(name.equals((groups.elementAt(i)))) {
                    groups.removeElementAt(i);
                    break;
                }
            }
            return;
        }
        if (c == cancelCommand) {
            showGroupList();
        }
        if (c == okCommand) {
            final String nameNew = nameField.getString();
            // An empty entry is ignored; a name that is already present is still added again.
            if (!nameNew.equals("")) {
                groups.addElement(nameNew);
            }
            showGroupList();
        }
    }
	public static void clears() {
		groups = null;
		instance = null;
	}
	
	static{Static.regClass(58); cinitclone();}
}
