/*
 * Keeps one shared list of names, loaded from the noPkList record on first use. It shows the list,
 * or a form with a hint when the list is empty. Add and Delete change only the in-memory list;
 * Done writes the whole list back and returns to the game canvas. contains lets other code test a
 * name against the list.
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

import app.io2.GameCanvas;
import app.io2.GameMidlet;
import app.io2.Rms;

/**
 * The names Auto PK leaves alone: add, delete, done (saved in the record "noPkList").
 */
public final class NoPkListScreen implements CommandListener {
	private static NoPkListScreen instance;
	private static Vector names = new Vector();
	private final Command cmdDone = new Command("Xong", Command.EXIT, 1);
	private final Command cmdAdd = new Command("Thêm", Command.SCREEN, 1);
	private final Command cmdDelete = new Command("Xóa", Command.SCREEN, 2);
	private final Command cmdOk = new Command("OK", Command.OK, 1);
	private final Command cmdCancel = new Command("Hủy", Command.EXIT, 1);
	private List list;
	private TextField fieldName;

	private NoPkListScreen() {
		// Stored names are each followed by "-"
		String stored = Rms.loadString("noPkList");
		if (stored != null) {
			// Splits on each "-": "ab-cd-" gives "ab" and "cd", text after the last "-" is
			// ignored, and a record without "-" gives no names.
			for (int at = stored.indexOf("-"), from = 0; at != -1; from = at + 1, at = stored.indexOf("-", from)) {
				names.addElement(stored.substring(from, at));
			}
		}
	}

	public static void cinitclone() {
		// Cleared first, since the constructor appends to this static list; without this the
		// record would be loaded into it twice.
		names = new Vector();
		instance = new NoPkListScreen();
	}

	public static NoPkListScreen getInstance() {
		if (instance == null) {
			instance = new NoPkListScreen();
		}
		return instance;
	}

	public static boolean contains(String name) {
		getInstance();
		// getInstance makes sure the record was loaded. The name loses its VIP tag and must then
		// equal a stored name exactly.
		return names.contains(BotCommands.removeVipTag(name));
	}

	public final void show() {
		Displayable screen;
		if (names.size() <= 0) {
			Form empty = new Form("Danh sách không pk");
			empty.append("Hãy thêm người không pk");
			screen = empty;
		} else {
			Image icon = null;
			// If the image fails to load, icon stays null and the names show without one.
			try {
				icon = Image.createImage("/x1/kt.png");
			} catch (Exception e) {
			}
			list = new List("Danh sách không pk", List.IMPLICIT);
			for (int i = 0; i < names.size(); i++) {
				list.append((String) names.elementAt(i), icon);
			}
			list.addCommand(cmdDelete);
			screen = list;
		}
		screen.addCommand(cmdDone);
		screen.addCommand(cmdAdd);
		screen.setCommandListener(this);
		Display.getDisplay(GameMidlet.instance).setCurrent(screen);
	}

	public final void commandAction(Command c, Displayable d) {
		if (c == cmdDone) {
			StringBuffer stored = new StringBuffer();
			for (int i = 0; i < names.size(); i++) {
				// Each name gets a trailing "-", matching the split in the constructor.
				stored.append(names.elementAt(i)).append("-");
			}
			Rms.saveString("noPkList", stored.toString());
			Display.getDisplay(GameMidlet.instance).setCurrent(GameCanvas.instance);
			Dialog.show("Đã lưu thành công!");
		} else if (c == cmdAdd) {
			Form addForm = new Form("Thêm người không pk");
			fieldName = new TextField("Tên:", null, 5000, TextField.ANY);
			addForm.append(fieldName);
			addForm.addCommand(cmdOk);
			addForm.addCommand(cmdCancel);
			addForm.setCommandListener(this);
			Display.getDisplay(GameMidlet.instance).setCurrent(addForm);
		} else if (c == cmdDelete) {
			int index = list.getSelectedIndex();
			if (index >= 0) {
				// Removes the first equal name and the selected row, keeping names and the list in
				// step without rebuilding the screen.
				names.removeElement(list.getString(index));
				list.delete(index);
			}
		} else if (c == cmdCancel) {
			show();
		} else if (c == cmdOk) {
			if (!fieldName.getString().equals("")) {
				// Non-empty input is added as typed, untrimmed, even if it is already present;
				// show then rebuilds the screen with it.
				names.addElement(fieldName.getString());
			}
			show();
		}
	}
}
