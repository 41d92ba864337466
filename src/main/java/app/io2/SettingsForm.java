/*
 * Edits the bot's settings on a form: maximum and minimum xu, a controller name, a two-option type
 * and a second. On Save, the values are copied into BotConfig and this class's static fields, then
 * written as one record. The constructor fills each field from those same statics, so reopening
 * the form shows the last saved values. commandAction handles both commands and returns to the
 * main screen unless a number fails to parse.
 */
package app.io2;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

public final class SettingsForm
extends Form
implements CommandListener {
    /**
     * The group is exclusive, so exactly one of its two entries, index 0 or 1, is selected at any
     * time.
     */
    private final ChoiceGroup typeGroup = new ChoiceGroup("Chọn VXMM", ChoiceGroup.EXCLUSIVE, new String[]{"Thường", "VIP"}, null);
    private TextField xuMaxField;
    private TextField xuMinField;
    private TextField ingameField;
    private TextField timeField;
    private Command saveCommand;
    /**
     * These are static so they outlast each form instance: the constructor reads them and Save
     * writes them.
     */
    public static byte selectedType;
    public static int placeSecond;

    static {
        Static.regClass(43);
        cinitclone();
    }

    public SettingsForm() {
        super("Cài đặt");
        // Built first but appended after the name field, so it appears fourth; the size limit
        // allows at most three characters.
        this.timeField = new TextField("Đặt ở giây thứ:", String.valueOf(placeSecond), 3, TextField.NUMERIC);
        this.append(this.xuMaxField = new TextField("Xu max", String.valueOf(BotConfig.xuMax), 9, TextField.NUMERIC));
        this.append(this.xuMinField = new TextField("Xu min", String.valueOf(BotConfig.xuMin), 9, TextField.NUMERIC));
        this.append(this.ingameField = new TextField("Ingame điều khiển", BotConfig.controllerName, 999999, TextField.ANY));
        this.append(this.timeField);
        this.append(this.typeGroup);
        // selectedType must be 0 or 1, otherwise setSelectedIndex throws
        // IndexOutOfBoundsException.
        this.typeGroup.setSelectedIndex(selectedType, true);
        this.saveCommand = new Command("Save", Command.OK, 0);
        this.addCommand(this.saveCommand);
        this.addCommand(new Command("Cancel", Command.EXIT, 0));
        this.setCommandListener(this);
    }

    public final void show() {
        Display.getDisplay(GameMidlet.instance).setCurrent(this);
    }

    @Override
    public final void commandAction(Command command, Displayable displayable) {
        // Cancel skips this block and only switches screens.
        if (command == this.saveCommand) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            try {
                // Every number is parsed before any setting changes, so a bad entry changes
                // nothing and keeps the form open.
                int xuMax = Integer.parseInt(this.xuMaxField.getString());
                int xuMin = Integer.parseInt(this.xuMinField.getString());
                int second = Integer.parseInt(this.timeField.getString());
                BotConfig.xuMax = xuMax;
                BotConfig.xuMin = xuMin;
                BotConfig.controllerName = this.ingameField.getString();
                SettingsForm.selectedType = (byte)this.typeGroup.getSelectedIndex();
                SettingsForm.placeSecond = second;
                // Record layout: xu max, xu min, controller name, type, second
                out.writeInt(BotConfig.xuMax);
                out.writeInt(BotConfig.xuMin);
                // A name longer than 65535 encoded bytes makes writeUTF throw
                // UTFDataFormatException, which the general catch swallows.
                out.writeUTF(BotConfig.controllerName);
                out.writeByte(SettingsForm.selectedType);
                out.writeInt(SettingsForm.placeSecond);
                out.flush();
                bytes.flush();
                // A reader of this record must use the same order: readInt, readInt, readUTF,
                // readByte, readInt.
                RecordStorage.saveRecord("Setting_Bot", bytes.toByteArray());
                MessageBox.showMessage("Lưu cài đặt thành công");
            }
            catch (NumberFormatException exception) {
                Notifier.show("Vui lòng nhập số hợp lệ");
                return;
            }
            catch (Exception exception) {}
        }
        // Reached after Save, after a failed write and after Cancel alike.
        Display.getDisplay(GameMidlet.instance).setCurrent(MainScreen.getScreen());
    }

    public static void cinitclone() {
    }

    /**
     * Resets only this class's two statics, not BotConfig.
     */
    public static void clears() {
        selectedType = 0;
        placeSecond = 0;
    }
}
