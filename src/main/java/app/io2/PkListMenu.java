/*
 * Keeps a list of names in the rms store "pkList", lets the player view, add and delete them
 * through LCDUI screens, and answers containsPk lookups. The constructor loads the saved text, a
 * run of names each ended by "-", into the static pkNames vector. commandAction edits that vector
 * and, on Done, writes it back in the same form. cinitclone creates pkNames before it builds the
 * instance, because the constructor adds to that vector.
 */
package app.io2;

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

public final class PkListMenu implements CommandListener {
	private static Vector pkNames;
	private static PkListMenu instance;
	private List list;
	private Command cmdDone;
	private Command cmdAdd;
	private Command cmdDelete;
	private Command cmdOk;
	private Command cmdCancel;

	private Form addForm;
	private TextField nameField;

	private Form emptyForm;
	
	private Image icon;

	static {
		Static.regClass(46);
		cinitclone();
	}
	
	public PkListMenu(){
		// readRecord returns the fallback "null" when nothing can be read, so saved text equal to
		// "null" is treated as no saved list.
		String saved = readRecord("null");
		if (!saved.equals("null")){
			// The saved list is a sequence of names, each followed by "-"
			Vector names = new Vector();		
			StringBuffer text = new StringBuffer(saved);
			// A final dash is added so the loop also takes the last name: "ab-cd" becomes "ab-cd-"
			// and yields "ab" and "cd".
			if (!saved.endsWith("-")) {
				text.append("-");
			}		
			int dashIndex = text.indexOf("-");
			int oldIndex = 0;
			do {
				names.addElement(text.substring(oldIndex, dashIndex));
				oldIndex = dashIndex + "-".length();
				dashIndex = text.indexOf("-", oldIndex);
			} while (dashIndex != -1);
			String[] array = new String[names.size()];
			names.copyInto(array);
			// Names are appended to the shared pkNames, after any already there.
			for (int i = 0; i < array.length; i++) {			
				pkNames.addElement(array[i]);
			}
		}

		cmdDone = new Command("Xong", Command.EXIT, 1);
		cmdAdd = new Command("Thêm", Command.SCREEN, 1);
		cmdDelete = new Command("Xóa", Command.SCREEN, 2);
		cmdOk = new Command("OK", Command.OK, 1);
		cmdCancel = new Command("Hủy", Command.EXIT, 1);
	}

	public static void cinitclone() {
		pkNames = new Vector();
		instance = new PkListMenu();
	}

	public static PkListMenu getInstance() {
		if (instance == null) {
			instance = new PkListMenu();
		}
		return instance;
	}
	public static boolean containsPk(String name) {
		// The name is passed through Util.toKey before the lookup, while added names are stored as
		// typed.
		return pkNames.contains(Util.toKey(name));
	}

	/**
	 * Creates the store if it is missing and adds empty records until record 1 exists, then
	 * overwrites record 1. Any failure is swallowed and nothing is saved.
	 */
	private static void writeRecord(String forWrite) {
		try {
			RecordStore rs = RecordStore.openRecordStore("pkList", true);		
			int numRecords = rs.getNumRecords();
			if (numRecords <= 0) {
				for (int i = 0; i < 1 - numRecords; i++) {
					rs.addRecord(new byte[0], 0, 0);
				}
			}
			byte[] data = forWrite.getBytes("UTF-8");
			rs.setRecord(1, data, 0, data.length);
			rs.closeRecordStore();
		} catch (Exception e) {}
	}

	private static String readRecord(String fallback) {
		String text = fallback;
		try {
			// Opening with create set to true makes a missing store, but getRecord(1) then fails
			// on it and the fallback is returned.
			RecordStore rs = RecordStore.openRecordStore("pkList", true);
			byte[] rec = rs.getRecord(1);
			rs.closeRecordStore();
			text = new String(rec, "UTF-8");
		} catch (Exception e) {}
		return text;
	}

	public final void showList() {
		// With no names, the form offers only Done and Add, so the Delete branch can run only from
		// the list screen.
		if (pkNames.size() <= 0) {
			emptyForm = new Form("Danh sách pk");
            emptyForm.append("Hãy thêm đối tượng pk");
			emptyForm.addCommand(cmdDone);
			emptyForm.addCommand(cmdAdd);
			emptyForm.setCommandListener(this);
			Display.getDisplay(GameMidlet.instance).setCurrent(emptyForm);
		} else {
            try {
            	// If the icon fails to load, icon keeps its previous value (null at first).
            	icon = Image.createImage("/x1/kt.png");
            } catch (Exception e) {}
            list = new List("Danh sách pk", List.IMPLICIT);
            for (int i = 0; i < pkNames.size(); i++) {
                String pkName = (String) pkNames.elementAt(i);
                list.append(pkName, icon);				
            }
            list.addCommand(cmdDone);
            list.addCommand(cmdAdd);
            list.addCommand(cmdDelete);
            list.setCommandListener(this);
            Display.getDisplay(GameMidlet.instance).setCurrent(list);
		}	
		
	}

	@Override
	public final void commandAction(Command cmd, Displayable disp) {

			// Done deletes the whole store and rewrites it from pkNames with each name followed by
			// "-", so ["ab", "cd"] is saved as "ab-cd-"; an empty list is saved as empty text.
			if (cmd == cmdDone) {
				try {
					RecordStore.deleteRecordStore("pkList");
				} catch (Exception e) {}
				if (pkNames.size() <= 0) {
					writeRecord("");
				} else {
					StringBuffer str = new StringBuffer();
					for (int i = 0; i < pkNames.size(); i++){
						String pkName = (String) pkNames.elementAt(i);
						str.append(pkName + "-");
					}
					writeRecord(str.toString());
				}
				Display.getDisplay(GameMidlet.instance).setCurrent(GameCanvas.instance);
				PopUpForm.show("Đã lưu thành công!");
			}
			if (cmd == cmdAdd) {
				addForm = new Form("Thêm kẻ pk");
				nameField = new TextField("Tên:", null, 5000, TextField.ANY );
				addForm.append(nameField);
				addForm.addCommand(cmdOk);
				addForm.addCommand(cmdCancel);
				addForm.setCommandListener(this);
				Display.getDisplay(GameMidlet.instance).setCurrent(addForm);

			}
			if (cmd == cmdDelete) {
				int index = list.getSelectedIndex();
				// Nothing selected when the list has been emptied
				if (index < 0) {
					return;
				}
				String name = list.getString(index);
				// The item leaves the screen first, then the first pkNames entry equal to its text
				// is removed.
				list.delete(index);				
				for (int i = 0; i < pkNames.size(); i++){
					String listed = (String) pkNames.elementAt(i);
					if (name.equals(listed)) {
						pkNames.removeElementAt(i);
						break;
					}
				}
			}

		// Cancel drops the typed text and shows the list again.
		if (cmd == cmdCancel) {
			showList();
		}
		/***********add new pk***/
			if (cmd == cmdOk) {				
				String name = nameField.getString();				
				// Empty text adds nothing, while a name already listed is added again. New names
				// stay in memory only until Done saves them.
				if (!name.equals("")) {
					pkNames.addElement(name);
				}
				showList();	
			}
	}
	/**
	 * Drops the names and the instance; cinitclone creates them again.
	 */
	public static void clears(){
		pkNames = null;
		instance = null;
	}

}
