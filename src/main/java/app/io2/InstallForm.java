package app.io2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

public final class InstallForm extends Form implements CommandListener {

    private ChoiceGroup autoGroup;
    private TextField maxField;
    private ChoiceGroup saveGroup;
    private ChoiceGroup insuranceGroup;
    private ChoiceGroup carefulGroup;
    private ChoiceGroup weaponGroup;
    private ChoiceGroup yPhucGroup;
    private ChoiceGroup jewelryGroup;
    private Command saveCommand;

    public InstallForm() {
        super("Cài đặt Auto Cường Hóa");
        try {
            // Any exception here, including a record shorter than the 10 bytes written below (one
            // int, six booleans), is only printed. Fields read before the failure keep their new
            // values and the rest keep their old ones.
            if (RecordStore.load("dataDapDo") != null) {
                byte[] data = RecordStore.load("dataDapDo");
                ByteArrayInputStream bais = new ByteArrayInputStream(data);
                DataInputStream dis = new DataInputStream(bais);
                // Record layout: max level, insurance, careful, save, weapon, yPhuc, jewelry
                Settings.instance.maxUpgrade = dis.readInt();
                Settings.instance.insurance = dis.readBoolean();
                Settings.instance.careful = dis.readBoolean();
                Settings.instance.saveSettings = dis.readBoolean();
                Settings.instance.weapon = dis.readBoolean();
                Settings.instance.yPhuc = dis.readBoolean();
                Settings.instance.jewelry = dis.readBoolean();
                bais.close();
                dis.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.autoGroup = new ChoiceGroup("Bật/Tắt Auto nâng cấp:", ChoiceGroup.EXCLUSIVE, new String[]{"Bật", "Tắt"}, null);
        this.append(this.autoGroup);
        // Auto always starts off. Its choice is never persisted, so every opening of the form
        // needs an explicit "Bật" to start upgrading.
        this.autoGroup.setSelectedIndex(1, true);
        // 9 is the maximum length. An empty field still reaches parseInt and throws
        // NumberFormatException.
        this.maxField = new TextField("Max nâng cấp (1-20):", String.valueOf(Settings.instance.maxUpgrade), 9, TextField.NUMERIC);
        this.append(this.maxField);
        this.saveGroup = new ChoiceGroup("Lưu cài đặt cho lần sau:", ChoiceGroup.EXCLUSIVE, new String[]{"Bật", "Tắt"}, null);
        this.append(this.saveGroup);
        // Index 0 ("Bật") means on in every group. The save handler reads the groups back with the
        // same mapping.
        this.saveGroup.setSelectedIndex(Settings.instance.saveSettings ? 0 : 1, true);
        this.insuranceGroup = new ChoiceGroup("Dùng bảo hiểm:", ChoiceGroup.EXCLUSIVE, new String[]{"Bật", "Tắt"}, null);
        this.append(this.insuranceGroup);
        this.insuranceGroup.setSelectedIndex(Settings.instance.insurance ? 0 : 1, true);
        this.carefulGroup = new ChoiceGroup("Nâng cấp cẩn thận:", ChoiceGroup.EXCLUSIVE, new String[]{"Bật", "Tắt"}, null);
        this.append(this.carefulGroup);
        this.carefulGroup.setSelectedIndex(Settings.instance.careful ? 0 : 1, true);
        this.weaponGroup = new ChoiceGroup("Nâng cấp Vũ Khí:", ChoiceGroup.EXCLUSIVE, new String[]{"Bật", "Tắt"}, null);
        this.append(this.weaponGroup);
        this.weaponGroup.setSelectedIndex(Settings.instance.weapon ? 0 : 1, true);
        this.yPhucGroup = new ChoiceGroup("Nâng cấp Y Phục:", ChoiceGroup.EXCLUSIVE, new String[]{"Bật", "Tắt"}, null);
        this.append(this.yPhucGroup);
        this.yPhucGroup.setSelectedIndex(Settings.instance.yPhuc ? 0 : 1, true);
        this.jewelryGroup = new ChoiceGroup("Nâng cấp Trang Sức:", ChoiceGroup.EXCLUSIVE, new String[]{"Bật", "Tắt"}, null);
        this.append(this.jewelryGroup);
        this.jewelryGroup.setSelectedIndex(Settings.instance.jewelry ? 0 : 1, true);
        this.saveCommand = new Command("Save", Command.OK, 0);
        this.addCommand(this.saveCommand);
        this.addCommand(new Command("Cancel", Command.EXIT, 0));
        this.setCommandListener(this);
    }

    public static InstallForm create() {
        return new InstallForm();
    }

    @Override
    public final void commandAction(Command c, Displayable disp) {
        // Commands other than Save, such as Cancel, skip straight to the home screen.
        if (c == this.saveCommand) {
            try {
                boolean autoOn = this.autoGroup.getSelectedIndex() == 0;
                int max = Integer.parseInt(this.maxField.getString());
                boolean saveOn = this.saveGroup.getSelectedIndex() == 0;
                boolean insuranceOn = this.insuranceGroup.getSelectedIndex() == 0;
                boolean carefulOn = this.carefulGroup.getSelectedIndex() == 0;
                boolean weaponOn = this.weaponGroup.getSelectedIndex() == 0;
                boolean yPhucOn = this.yPhucGroup.getSelectedIndex() == 0;
                boolean jewelryOn = this.jewelryGroup.getSelectedIndex() == 0;
                
                // Each rejected check returns before any setting changes and also skips the
                // home-screen switch, so the form stays open for correction.
                if (max <= 0 || max > 20) {
                    Notifier.show("Lỗi: Nâng cấp phải từ 1 đến 20");
                    return;
                }
                // This check only blocks when yen is exactly 2000000000 and xu is positive.
                if (Player.getMyPlayer().yen == 2000000000 && Player.getMyPlayer().xu > 0) {
                    Notifier.show("Hãy cất Xu vào rương để tránh bị lỗi do Yên đã đạt tối đa");
                    return;
                }
                if (Player.getMyPlayer().level <= 9) {
                    Notifier.show("Hãy làm nhiệm vụ vào lớp để có thể sử dụng chức năng này!");
                    return;
                }
                if (!(weaponOn || yPhucOn || jewelryOn)) {
                    Notifier.show("Bạn cần chọn ít nhất 1 trong 3 loại: Vũ Khí - Y Phục - Trang Sức");
                    return;
                }
                
                // Settings are applied in memory before persisting, so a failed write below still
                // leaves them active and still lets auto start.
                Settings.instance.maxUpgrade = max;
                Settings.instance.saveSettings = saveOn;
                Settings.instance.insurance = insuranceOn;
                Settings.instance.careful = carefulOn;
                Settings.instance.weapon = weaponOn;
                Settings.instance.yPhuc = yPhucOn;
                Settings.instance.jewelry = jewelryOn;
                
                // With saving off, an earlier record is left in place and is reloaded next time.
                // Any written record always holds saveSettings as true.
                if (saveOn) {
                    try {
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        DataOutputStream dos = new DataOutputStream(baos);
                        // The write order must match the read order in the constructor, or the
                        // fields load shifted.
                        dos.writeInt(Settings.instance.maxUpgrade);
                        dos.writeBoolean(Settings.instance.insurance);
                        dos.writeBoolean(Settings.instance.careful);
                        dos.writeBoolean(Settings.instance.saveSettings);
                        dos.writeBoolean(Settings.instance.weapon);
                        dos.writeBoolean(Settings.instance.yPhuc);
                        dos.writeBoolean(Settings.instance.jewelry);
                        dos.flush();
                        baos.flush();
                        RecordStore.save("dataDapDo", baos.toByteArray());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (autoOn) {
                    Settings.startAutoUpgrade(Settings.instance);
                }
            } catch (NumberFormatException e) {
                Notifier.show("Lỗi: Vui lòng nhập số hợp lệ cho max nâng cấp (1-20)");
                return;
            } catch (Exception e) {
                Notifier.show("Lỗi: " + e.getMessage());
            }
        }
        Display.getDisplay(GameMidlet.instance).setCurrent(Screens.getHome());
    }
}
