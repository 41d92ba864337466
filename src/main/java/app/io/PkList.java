/*
 * Keeps a list of names in a shared static Vector, stored in the "pkList" record store as one
 * record where each name is followed by "-", and lets the user edit the list through LCDUI
 * screens. The constructor parses the stored record into the Vector. show() displays either an
 * empty-state form or a list of the names. commandAction handles each command and writes the
 * Vector back to the store only on Done. cinitclone must create items before instance, because the
 * constructor adds to it.
 */
package app.io;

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

public final class PkList implements CommandListener {
	private static PkList instance;
	private static Vector items;
	private Command cmdOk, cmdDone, cmdAdd, cmdCancel, cmdDelete;
	private TextField fieldName;
	private List list;
	private Form emptyForm, addForm;
	private Image icon;

	static {
		Static.regClass(46);
		cinitclone();
	}

	public static void cinitclone() {
		items = new Vector();
		instance = new PkList();
	}

	public PkList() {
		// loadRecord returns "null" when the store or record cannot be read, so that value means
		// there is nothing to parse.
		String stored = loadRecord("null");
		if (!stored.equals("null")) {
			// Stored names are separated by "-"
			Vector names = new Vector();
			String value = stored;
			// A trailing "-" makes the loop capture the last name: "ab-cd" becomes "ab-cd-" and
			// yields "ab" and "cd".
			if (!value.endsWith("-")) {
				value += "-";
			}
			int end = value.indexOf("-");
			int start = 0;
			while (end != -1) {
				names.addElement(value.substring(start, end));
				// Moves start past the separator so the next substring begins at the following
				// name.
				start = end + "-".length();
				end = value.indexOf("-", start);
			}
			String[] arr = new String[names.size()];
			names.copyInto(arr);
			for (int i = 0; i < arr.length; i++) {
				items.addElement(arr[i]);
			}
		}
		cmdDone = new Command("Xong", Command.EXIT, 1);
		cmdAdd = new Command("Thêm", Command.SCREEN, 1);
		cmdDelete = new Command("Xóa", Command.SCREEN, 2);
		cmdOk = new Command("OK", Command.OK , 1);
		cmdCancel = new Command("Hủy", Command.EXIT, 1);
	}
	public static PkList getInstance() {
		if (instance == null) {
			instance = new PkList();
		}
		return instance;
	}
	/**
	 * The argument is normalized before lookup, but names added through cmdOk are stored as typed.
	 */
	public static boolean contains(String name) {
		return items.contains(StringUtil.normalize(name));
	}
	private static void saveRecord(String text) {
		try {
			RecordStore rs = RecordStore.openRecordStore("pkList", true);
			// Adds empty records until one exists, so setRecord(1) has a target; in a new store
			// the loop runs once.
			if (rs.getNumRecords() <= 0) {
				for (int i = 0; i < 1 - rs.getNumRecords(); i++) {
					byte[] rec = new byte[0];
					rs.addRecord(rec, 0, 0);
				}
			}
			byte[] data = text.getBytes("UTF-8");
			// Record 1 is the first ID given out in a new store, and Done deletes the store first,
			// so ID 1 is always recreated.
			rs.setRecord(1, data, 0, data.length);
			rs.closeRecordStore();
		} catch (Exception e) {
		}
	}
	
	/**
	 * Any exception, such as a missing record in a newly created store, leaves the caller's
	 * default to be returned.
	 */
	private static String loadRecord(String defaultValue) {
		try {
			RecordStore rs = RecordStore.openRecordStore("pkList", true);
			byte[] data = rs.getRecord(1);
			rs.closeRecordStore();
			defaultValue = new String(data, "UTF-8");
		} catch (Exception e) {
		}
		return defaultValue;
	}
	public final void show() {
		if (items.size() <= 0) {
			emptyForm = new Form("Danh sách pk");
			emptyForm.append("Hãy thêm đối tượng pk");
			emptyForm.addCommand(cmdDone);
			emptyForm.addCommand(cmdAdd);
			emptyForm.setCommandListener(this);
			Display.getDisplay(GameMidlet.midlet).setCurrent(emptyForm);
		}
		else {
			try {
				// If the image fails to load, the names are still listed, with no image or the
				// earlier one.
				icon = Image.createImage("/x1/kt.png");
			} catch (Exception e) {
			}
			list = new List("Danh sách pk", List.IMPLICIT);
			for (int i = 0; i < items.size(); i++) {
				String name = (String) items.elementAt(i);
				list.append(name, icon);
			}
			list.addCommand(cmdDone);
			list.addCommand(cmdAdd);
			list.addCommand(cmdDelete);
			list.setCommandListener(this);
			Display.getDisplay(GameMidlet.midlet).setCurrent(list);
		}
	}
	@Override
	public final void commandAction(Command c, Displayable d) {
		if (c == cmdDone) {
			try {
				// Deleting the store first makes saveRecord recreate it from scratch, so record 1
				// holds only the current text.
				RecordStore.deleteRecordStore("pkList");
			} catch (Exception e) {
			}
			if (items.size() <= 0) {
				saveRecord("");
			} else {
				StringBuffer stored = new StringBuffer();
				for (int i = 0; i < items.size(); i++) {
					String name = (String) items.elementAt(i);
					stored.append(name + "-");
				}
				saveRecord(stored.toString());
			}
			Display.getDisplay(GameMidlet.midlet).setCurrent(GameCanvas.instance);
			Dialog.show("Đã lưu thành công!");
		}
		if (c == cmdAdd) {
			addForm = new Form("Thêm kẻ pk");
			addForm.append(fieldName = new TextField("Tên:", null, 5000, TextField.ANY));
			addForm.addCommand(cmdOk);
			addForm.addCommand(cmdCancel);
			addForm.setCommandListener(this);
			Display.getDisplay(GameMidlet.midlet).setCurrent(addForm);	
		}
		if (c == cmdDelete) {
			// cmdDelete is added only to the list screen, so list is set whenever this runs.
			int index = list.getSelectedIndex();
			// Nothing selected when the list has been emptied
			if (index < 0) {
				return;
			}
			String name = list.getString(index);
			list.delete(index);
			// Removes only the first equal entry, so duplicate names go one row at a time,
			// matching the deleted row.
			for (int i = 0; i < items.size(); i++) {
				String item = (String) items.elementAt(i);
				if (name.equals(item)) {
					items.removeElementAt(i);
					break;
				}
			}
		}
		if (c == cmdCancel) {
			show();
		}
		// Empty input is ignored. Other input is appended without a duplicate check, and show()
		// rebuilds the list.
		if (c == cmdOk) {
			String name = fieldName.getString();
			if (!name.equals("")) {
				items.addElement(name);
			}
			show();
		}
	}
	public static void clears() {
		items = null;
		instance = null;
	}
}
