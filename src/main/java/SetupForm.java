/*
 * Builds the auto-upgrade settings screen, fills it from a saved record and copies the user's
 * choices back into the shared Settings.instance on Save. The constructor decodes the stored bytes
 * into Settings.instance first, then selects each choice group from those values, so the form
 * always opens showing the last loaded state. commandAction validates the input, applies it,
 * writes it to the record in the same field order the constructor reads, and can start the
 * auto-upgrade. After Cancel, a successful save or a caught exception, it switches the display to
 * the screen returned by Menu.setupForm().
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import app.io2.Char;
import app.io2.GameMidlet;
import app.io2.Settings;

public final class SetupForm extends Form implements CommandListener {

    private ChoiceGroup autoUpgradeGroup;
    private TextField maxLevelField;
    private Command saveCommand;
    private ChoiceGroup saveSettingGroup;
    private ChoiceGroup insuranceGroup;
    private ChoiceGroup carefulGroup;
    private ChoiceGroup weaponGroup;
    private ChoiceGroup armorGroup;
    private ChoiceGroup jewelryGroup;

    public SetupForm() {
        super("Cài đặt Auto Cường Hóa");

        try {
            // The record layout is one int followed by six booleans, 4 + 6 = 10 bytes. A shorter
            // record throws EOFException, which is caught below, so fields read before the failure
            // keep their new values.
            if (Storage.record("dataDapDo") != null) {
                byte[] data = Storage.record("dataDapDo");
                ByteArrayInputStream bais = new ByteArrayInputStream(data);
                DataInputStream dai = new DataInputStream(bais);
                Settings.instance.maxUpgrade = dai.readInt();
                Settings.instance.insurance = dai.readBoolean();
                Settings.instance.careful = dai.readBoolean();
                Settings.instance.saveSettings = dai.readBoolean();

                // Đọc tùy chọn loại trang bị
                Settings.instance.weapon = dai.readBoolean();
                Settings.instance.yPhuc = dai.readBoolean();
                Settings.instance.jewelry = dai.readBoolean();

                bais.close();
                dai.close();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // This choice is never read from or written to the record, and index 1 ("Tắt") is selected
        // every time, so auto-upgrade starts off each time the form is built.
        autoUpgradeGroup = new ChoiceGroup("Bật/Tắt Auto nâng cấp:", Choice.EXCLUSIVE, new String[] {"Bật", "Tắt"}, null);
        this.append(autoUpgradeGroup);
        autoUpgradeGroup.setSelectedIndex(1, true);

        // Trường nhập thông tin nâng cấp tối đa
        maxLevelField = new TextField("Max nâng cấp (1-20):", String.valueOf(Settings.instance.maxUpgrade), 9,
                TextField.NUMERIC);
        // NUMERIC with a limit of 9 characters lets values such as 25 through; the 1–20 range is
        // enforced only when Save is pressed.
        this.append(maxLevelField);

        saveSettingGroup = new ChoiceGroup("Lưu cài đặt cho lần sau:", Choice.EXCLUSIVE, new String[] {"Bật", "Tắt"},
                null);
        this.append(saveSettingGroup);
        // Each toggle uses index 0 for on and index 1 for off; commandAction relies on the same
        // mapping by comparing getSelectedIndex() with 0.
        saveSettingGroup.setSelectedIndex(Settings.instance.saveSettings ? 0 : 1, true);

        insuranceGroup = new ChoiceGroup("Dùng bảo hiểm:", Choice.EXCLUSIVE, new String[] {"Bật", "Tắt"}, null);
        this.append(insuranceGroup);
        insuranceGroup.setSelectedIndex(Settings.instance.insurance ? 0 : 1, true);

        carefulGroup = new ChoiceGroup("Nâng cấp cẩn thận:", Choice.EXCLUSIVE, new String[] {"Bật", "Tắt"}, null);
        this.append(carefulGroup);
        carefulGroup.setSelectedIndex(Settings.instance.careful ? 0 : 1, true);

        // Tùy chọn nâng cấp loại vũ khí
        weaponGroup = new ChoiceGroup("Nâng cấp Vũ Khí:", Choice.EXCLUSIVE, new String[] {"Bật", "Tắt"}, null);
        this.append(weaponGroup);
        weaponGroup.setSelectedIndex(Settings.instance.weapon ? 0 : 1, true);

        // Tùy chọn nâng cấp loại y phục
        armorGroup = new ChoiceGroup("Nâng cấp Y Phục:", Choice.EXCLUSIVE, new String[] {"Bật", "Tắt"}, null);
        this.append(armorGroup);
        armorGroup.setSelectedIndex(Settings.instance.yPhuc ? 0 : 1, true);

        // Tùy chọn nâng cấp loại trang sức
        jewelryGroup = new ChoiceGroup("Nâng cấp Trang Sức:", Choice.EXCLUSIVE, new String[] {"Bật", "Tắt"}, null);
        this.append(jewelryGroup);
        jewelryGroup.setSelectedIndex(Settings.instance.jewelry ? 0 : 1, true);

        saveCommand = new Command("Save", Command.SCREEN, 0);
        this.addCommand(saveCommand);

        // Thêm lệnh thoát
        this.addCommand(new Command("Cancel", Command.EXIT, 0));

        // The form handles its own commands, so Save and Cancel both arrive in commandAction.
        this.setCommandListener(this);
    }

    public static SetupForm createForm() {
        return new SetupForm();
    }

    @Override
    public final void commandAction(Command command, Displayable displayable) {
        // Any other command, including Cancel, skips straight to the final display switch without
        // changing Settings.instance.
        if (command == saveCommand) {
            try {
                boolean isAutoUpgradeOn = autoUpgradeGroup.getSelectedIndex() == 0;
                // An empty field gives parseInt("") and throws NumberFormatException, which is
                // handled by the matching catch below.
                int maxLevel = Integer.parseInt(maxLevelField.getString());
                boolean isSaveSettingOn = saveSettingGroup.getSelectedIndex() == 0;
                boolean isInsuranceOn = insuranceGroup.getSelectedIndex() == 0;
                boolean isCarefulOn = carefulGroup.getSelectedIndex() == 0;

                // Lấy tùy chọn loại trang bị
                boolean isWeaponOn = weaponGroup.getSelectedIndex() == 0;
                boolean isArmorOn = armorGroup.getSelectedIndex() == 0;
                boolean isJewelryOn = jewelryGroup.getSelectedIndex() == 0;

                // Khi dữ liệu không hợp lệ thì giữ nguyên màn hình hiện tại
                if (maxLevel <= 0 || maxLevel > 20) {
                    Alert.show("Lỗi: Nâng cấp phải từ 1 đến 20");
                    return;
                } else if (Char.getMyChar().yen == 2000000000 && Char.getMyChar().xu > 0) {
                    Alert.show("Hãy cất Xu vào rương để tránh bị lỗi do Yên đã đạt tối đa");
                    return;
                } else if (Char.getMyChar().level <= 9) {
                    Alert.show("Hãy làm nhiệm vụ vào lớp để có thể sử dụng chức năng này!");
                    return;
                } else if (!isWeaponOn && !isArmorOn && !isJewelryOn) {
                    Alert.show("Bạn cần chọn ít nhất 1 trong 3 loại: Vũ Khí - Y Phục - Trang Sức");
                    return;
                } else {
                    // Lưu tất cả cài đặt
                    Settings.instance.maxUpgrade = maxLevel;
                    Settings.instance.saveSettings = isSaveSettingOn;
                    Settings.instance.insurance = isInsuranceOn;
                    Settings.instance.careful = isCarefulOn;
                    Settings.instance.weapon = isWeaponOn;
                    Settings.instance.yPhuc = isArmorOn;
                    Settings.instance.jewelry = isJewelryOn;

                    // With saving off, nothing is written and an existing record is not removed,
                    // so the next form still loads the older saved values. Because writing happens
                    // only when this is on, a stored record always holds true for saveSettings.
                    if (isSaveSettingOn) {
                        try {
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            DataOutputStream dos = new DataOutputStream(baos);

                            // The write order must match the read order in the constructor
                            // exactly; swapping two booleans would load them into each other's
                            // fields.
                            dos.writeInt(Settings.instance.maxUpgrade);
                            dos.writeBoolean(Settings.instance.insurance);
                            dos.writeBoolean(Settings.instance.careful);
                            dos.writeBoolean(Settings.instance.saveSettings);
                            dos.writeBoolean(Settings.instance.weapon);
                            dos.writeBoolean(Settings.instance.yPhuc);
                            dos.writeBoolean(Settings.instance.jewelry);

                            dos.flush();
                            baos.flush();
                            Storage.record("dataDapDo", baos.toByteArray());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    // Auto-upgrade starts only after the new values are in Settings.instance, so
                    // it runs with the settings just chosen.
                    if (isAutoUpgradeOn) {
                        Settings.startAutoUpgrade(Settings.instance);
                    }
                }
            } catch (NumberFormatException e) {
                // Unlike the validation failures, a caught exception does not return, so control
                // continues to the display switch after the alert.
                Alert.show("Lỗi: Vui lòng nhập số hợp lệ cho max nâng cấp (1-20)");
            } catch (Exception e) {
                Alert.show("Lỗi: " + e.getMessage());
            }
        }
        // Reached after Cancel, a completed save or a caught exception, but not after a validation
        // failure, because those branches return early.
        Display.getDisplay(GameMidlet.midlet).setCurrent(Menu.setupForm());
    }
}
