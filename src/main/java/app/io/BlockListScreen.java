/*
 * Keeps a list of blocked player names and lets the user view, add and delete them through MIDP
 * screens. It saves the list in the "blockList" record store. The names live in a shared static
 * Vector, which the constructor fills from record 1, where each name is followed by "-". isBlocked
 * checks names against that Vector. The flow starts with showBlockList; commandAction then handles
 * Add, Delete, OK and Cancel by editing the Vector and redisplaying, and Done writes the whole
 * Vector back before returning to the game canvas.
 */
package app.io;

import java.util.Vector;

import javax.microedition.lcdui.Choice;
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

public final class BlockListScreen implements CommandListener {
	private static BlockListScreen instance;
	private List listView;
	private Form emptyForm;
	private Form addForm;
	/**
	 * Shared by every instance and by isBlocked; cinitclone must create it before the constructor
	 * runs, since the constructor appends to it.
	 */
	private static Vector blockNames;

	private Command doneCommand;
	private Command okCommand;
	private Command cancelCommand;

	private Command addCommand;
	private Command deleteCommand;
	private TextField nameField;
	private Image icon;

	public BlockListScreen() {

		// The stored record holds every name followed by "-"
		String stored = loadBlockList("null");
		if (!stored.equals("null")) {
			Vector names = new Vector();
			String value = stored;
			// Adds a closing separator so the loop also picks up the last name; for example
			// "ab-cd" becomes "ab-cd-" and yields "ab" and "cd". A name that itself holds "-"
			// would come back as two names.
			if (!stored.endsWith("-")) {
				value = stored + "-";
			}
			int pos = value.indexOf("-");
			int lastPos = 0;
			while (pos != -1) {
				String name = value.substring(lastPos, pos);
				names.addElement(name);
				lastPos = pos + "-".length();
				pos = value.indexOf("-", lastPos);
			}
			String[] strArr = new String[names.size()];
			names.copyInto(strArr);
			for (int i = 0; i < strArr.length; i++) {
				blockNames.addElement(strArr[i]);
			}
		}
		doneCommand = new Command("Xong", Command.EXIT, 1);
		addCommand = new Command("Thêm", Command.SCREEN, 1);
		deleteCommand = new Command("Xóa", Command.SCREEN, 2);
		okCommand = new Command("OK", Command.OK, 1);
		cancelCommand = new Command("Hủy", Command.EXIT, 1);
	}

	/**
	 * Called from the static initializer; it replaces the Vector before building the instance, so
	 * loaded names land in a fresh list.
	 */
	public static void cinitclone() {
		blockNames = new Vector();
		instance = new BlockListScreen();
	}

	static {
		Static.regClass(52);
		cinitclone();
	}
	
	public static void clears() {
		blockNames = null;
		instance = null ;
	}

	public static BlockListScreen getInstance() {
		if (instance == null) {
			instance = new BlockListScreen();
		}
		return instance;
	}

	/**
	 * Compares the normalized form of the given name with stored entries using equals, so an entry
	 * matches only if it equals that normalized text.
	 */
	public static boolean isBlocked(String name) {
		return blockNames.contains(TextUtil.normalize(name));

	}

	public final void showBlockList() {
		if (blockNames.size() <= 0) {
			emptyForm = new Form("Danh sách chặn lời mời");
			emptyForm.append("Những người này sẽ không thể tỉ thí , mời nhóm , giao dịch.");
			emptyForm.addCommand(doneCommand);
			emptyForm.addCommand(addCommand);
			emptyForm.setCommandListener(this);
			Display.getDisplay(GameMidlet.midlet).setCurrent(emptyForm);
		} else {
			// If the image can't be loaded the failure is ignored, and the rows use whatever icon
			// holds; on first use that is null, which MIDP shows as text only.
			try {
				icon = Image.createImage("/x1/kt.png");
			} catch (Exception e) {
			}
			listView = new List("Danh sách chặn lời mời", Choice.IMPLICIT);
			for (int i = 0; i < blockNames.size(); i++) {
				String name = (String) blockNames.elementAt(i);
				listView.append(name, icon);
			}
			listView.addCommand(doneCommand);
			listView.addCommand(addCommand);
			listView.addCommand(deleteCommand);
			listView.setCommandListener(this);
			Display.getDisplay(GameMidlet.midlet).setCurrent(listView);
		}
	}

	private static void saveBlockList(String names) {
		try {
			RecordStore blockList = RecordStore.openRecordStore("blockList",
					true);
			int records = blockList.getNumRecords();
			// On an empty store records is 0, so one empty record is added and record id 1 exists
			// for setRecord.
			if (records <= 0) {
				for (int i = 1 - records; i > 0; i--) {
					blockList.addRecord(new byte[0], 0, 0);
				}
			}
			byte[] bytes = names.getBytes("UTF-8");
			blockList.setRecord(1, bytes, 0, bytes.length);
			blockList.closeRecordStore();
		} catch (Exception ex) {
		}
	}

	private static String loadBlockList(String defaultValue) {
		try {
			RecordStore blockList = RecordStore.openRecordStore("blockList",
					true);
			// Throws when the store has no record 1, and defaultValue is then returned unchanged;
			// any other storage error is handled the same way.
			byte[] data = blockList.getRecord(1);
			blockList.closeRecordStore();
			defaultValue = new String(data, "UTF-8");
		} catch (Exception ex) {
		}

		return defaultValue;
	}

	@Override
	public final void commandAction(Command c, Displayable d) {
		if (c == doneCommand) {
			try {
				// The store is dropped first so that saveBlockList starts from an empty store and
				// writes record 1 anew.
				RecordStore.deleteRecordStore("blockList");
			} catch (Exception e) {
			}
			if (blockNames.size() <= 0) {
				saveBlockList("");
			} else {
				// Each name gets a trailing "-"; for example "ab" and "cd" give "ab-cd-", the
				// format the constructor parses.
				StringBuffer sb = new StringBuffer();
				for (int i = 0; i < blockNames.size(); i++) {
					String name = (String) blockNames.elementAt(i);
					sb.append(name + "-");
				}
				String blockList = sb.toString();
				saveBlockList(blockList);
			}
			Display.getDisplay(GameMidlet.midlet).setCurrent(
					GameCanvas.instance);
			Notice.show("Đã lưu thành công!");
			
		}
		if (c == addCommand) {
			addForm = new Form("Thêm kẻ chặn lời mời");
			addForm.append(nameField = new TextField("Tên:", null, 5000,
					TextField.ANY));
			addForm.addCommand(okCommand);
			addForm.addCommand(cancelCommand);
			addForm.setCommandListener(this);
			Display.getDisplay(GameMidlet.midlet).setCurrent(addForm);
		}
		if (c == deleteCommand) {
			int pos = this.listView.getSelectedIndex();
			// Nothing selected when the list has been emptied
			if (pos < 0) {
				return;
			}
			String name = this.listView.getString(pos);
			this.listView.delete(pos);
			// Removes only the first Vector entry equal to the deleted row text; any other
			// duplicates stay.
			for (int i = 0; i < blockNames.size(); i++) {
				String blocked = (String) blockNames.elementAt(i);
				if (name.equals(blocked)) {
					blockNames.removeElementAt(i);
					return;
				}
			}
			return;
		}
		if (c == cancelCommand) {
			showBlockList();
		}
		if (c == okCommand) {
			String name = nameField.getString();
			// Empty input is ignored; duplicates are not checked, so the same name can be listed
			// twice.
			if (!name.equals("")) {
				blockNames.addElement(name);
			}
			showBlockList();
		}
	}

}
