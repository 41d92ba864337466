/*
 * Builds a settings screen whose text fields start from BotConfig values and from this class's
 * static seconds and VXMM values. On Save, commandAction parses the fields back into those values,
 * packs them into a byte array and stores it under "Setting_Bot", then shows a confirmation. Both
 * Save and Cancel end by showing the main menu.
 */
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import app.io2.BotConfig;
import app.io2.GameMidlet;
import app.io2.Static;

public final class SettingsForm
		extends Form implements CommandListener {

	private TextField xuMinField;
	private TextField xuMaxField;

	private TextField ingameField;

	/**
	 * The selected index, 0 or 1, is what gets stored as vxmmType.
	 */
	private final ChoiceGroup vxmmChoice = new ChoiceGroup("Chọn VXMM", ChoiceGroup.EXCLUSIVE, new String[] {
			"Thường", "VIP" }, null);

	private Command saveCommand;

	/**
	 * These are static so they outlive each form, and each new form reads secondsValue when
	 * secondsField is built.
	 */
	public static byte vxmmType;
	public static int secondsValue;

	private TextField secondsField = new TextField("Đặt ở giây thứ:",
			new StringBuffer().append(secondsValue).toString(),
			3, TextField.NUMERIC);

	static {
		Static.regClass(43);
		cinitclone();
	}

	public SettingsForm() {
		super("Cài đặt");

		// Khởi tạo các trường nhập liệu
		xuMaxField = new TextField("Xu max",
				String.valueOf(BotConfig.xuMax),
				9, TextField.NUMERIC);
		append(xuMaxField);

		xuMinField = new TextField("Xu min",
				String.valueOf(BotConfig.xuMin),
				9, TextField.NUMERIC);
		append(xuMinField);

		ingameField = new TextField("Ingame điều khiển",
				BotConfig.controllerName,
				999999, TextField.ANY);
		append(ingameField);

		// Nhập thời gian
		append(secondsField);

		// Dropdown chọn VXMM
		append(vxmmChoice);
		// vxmmType must be 0 or 1, the only two indices the choice group has.
		vxmmChoice.setSelectedIndex(vxmmType, true);

		// Thêm các lệnh vào menu
		saveCommand = new Command("Save", Command.OK, 0);
		addCommand(saveCommand);
		addCommand(new Command("Cancel", Command.EXIT, 0));
		setCommandListener(this);
	}

	// Hiển thị menu
	public final void show() {
		Display.getDisplay(GameMidlet.instance)
				.setCurrent(this);
	}

	@Override
	public final void commandAction(Command command, Displayable displayable) {
		// Any other command, such as Cancel, skips saving and only switches to the menu.
		if (command == saveCommand) {

			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);

			// If a field is empty, parseInt throws and the catch drops the save. For example, an
			// empty seconds field leaves xuMax, xuMin, controllerName and vxmmType already changed
			// in memory, but nothing is stored.
			try {
				BotConfig.xuMax = Integer
						.parseInt(xuMaxField.getString());
				BotConfig.xuMin = Integer
						.parseInt(xuMinField.getString());
				BotConfig.controllerName = ingameField
						.getString();
				vxmmType = (byte) vxmmChoice.getSelectedIndex();
				secondsValue = Integer.parseInt(secondsField.getString());

				// The stored record is int xuMax, int xuMin, UTF name, byte type, int seconds, in
				// this order.
				dos.writeInt(BotConfig.xuMax);
				dos.writeInt(BotConfig.xuMin);
				dos.writeUTF(BotConfig.controllerName);
				dos.writeByte(vxmmType);
				dos.writeInt(secondsValue);

				dos.flush();

				baos.flush();

				// Lưu cài đặt
				RecordStoreHelper
						.saveData("Setting_Bot",
								baos.toByteArray());

				// Hiển thị thông báo
				MessageHelper
						.showMessage("Lưu cài đặt thành công");

			} catch (Exception ex) {

			}

		}

		// Quay lại menu chính
		Display.getDisplay(GameMidlet.instance)
				.setCurrent(MainMenu.getMenu());
	}

	public static void cinitclone() {

	}

	/**
	 * Index 0 selects the first VXMM option.
	 */
	public static void clears() {
		vxmmType = 0;
		secondsValue = 0;
	}
}
