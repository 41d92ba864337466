/*
 * Loads the Danh Vọng settings from the "danhVong" record into the cancel flags, the map and zone,
 * and the shared Auto.settings zone-change values, then builds the form's fields from them. Save
 * checks and parses the fields, writes the values back in the same order, and, when the auto
 * toggle is on, starts a new AutoRankFrame with them. One instance is kept and reused.
 */
package app.io;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import app.io2.AutoConfig;
import app.io2.Rms;
import b.Alerts;

/**
 * The settings of Auto Danh Vọng (AutoRankFrame): which task types it cancels, the map and
 * zone it does its hunting tasks in, and whether (and to which zone) it changes zone for tasks of
 * type 4. Saved in the record "danhVong"; Bật starts the auto.
 */
public final class FameSettingsForm extends Form implements CommandListener {
    /**
     * Created on the first getInstance call and reused after that, so the fields keep what was
     * last entered between openings.
     */
    private static FameSettingsForm instance;
    static final String[] TYPES = {"Loại 0, 1", "Loại 3", "Loại 4", "Loại 5", "Loại 6, 7", "Loại 8", "Loại 9", "Loại khác"};

    /** The cancel flags, in the order of TYPES; the defaults are AutoRankFrame's. */
    public boolean[] cancel = {true, false, false, true, false, false, false, true};
    public int mapId = -1;
    public int zoneId = -1;
    private final ChoiceGroup autoGroup;
    private final ChoiceGroup cancelGroup;
    private final TextField mapField;
    private final TextField zoneField;
    private final ChoiceGroup changeZoneGroup;
    private final TextField changeZoneField;

    private FameSettingsForm() {
        super("Cài Đặt Danh Vọng");
        // A missing record leaves the defaults. A short or damaged one stops at the failing read
        // and keeps the values read before it.
        byte[] data = Rms.load("danhVong");
        if (data != null) {
            try {
                DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
                // The record layout is eight booleans, then the map int, the zone int, the
                // change-zone boolean and the zone int. commandAction writes the same order, so
                // changing only one side misreads the record.
                for (int i = 0; i < cancel.length; i++) {
                    cancel[i] = in.readBoolean();
                }
                mapId = in.readInt();
                zoneId = in.readInt();
                Auto.settings.changeZone = in.readBoolean();
                Auto.settings.zone = in.readInt();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The auto toggle always starts at Tắt and is never saved, so it must be turned on at each
        // save to start the auto.
        autoGroup = FormParts.toggle(this, "Bật/Tắt Auto Danh Vọng:", false);
        cancelGroup = new ChoiceGroup("Hủy nhiệm vụ:", Choice.MULTIPLE, TYPES, null);
        cancelGroup.setSelectedFlags(cancel);
        append(cancelGroup);
        // Numeric fields here hold at most four characters, so map and zone range from -999 to
        // 9999.
        mapField = new TextField("Map làm nhiệm vụ:", String.valueOf(mapId), 4, TextField.NUMERIC);
        append(mapField);
        zoneField = new TextField("Khu (-1: bất kỳ):", String.valueOf(zoneId), 4, TextField.NUMERIC);
        append(zoneField);
        changeZoneGroup = FormParts.toggle(this, "Loại 4: đổi khu:", Auto.settings.changeZone);
        changeZoneField = FormParts.number(this, "Đổi đến khu (0: ngẫu nhiên):", Auto.settings.zone);
        FormParts.commands(this, this);
    }

    public static FameSettingsForm getInstance() {
        if (instance == null) {
            instance = new FameSettingsForm();
        }
        return instance;
    }

    public void commandAction(Command command, Displayable displayable) {
        if (command == FormParts.SAVE) {
            try {
                int map = Integer.parseInt(mapField.getString());
                int zone = Integer.parseInt(zoneField.getString());
                int changeZone = Integer.parseInt(changeZoneField.getString());
                // All three numbers are parsed and checked before anything is stored, so a bad
                // entry changes no setting. The change-zone number gets no range check.
                if (map < -1 || zone < -1) {
                    Alerts.show("Map và khu phải từ -1 trở lên");
                    return;
                }
                mapId = map;
                zoneId = zone;
                Auto.settings.zone = changeZone;
                Auto.settings.changeZone = FormParts.on(changeZoneGroup);
            } catch (NumberFormatException e) {
                Alerts.show("Vui lòng nhập số hợp lệ");
                return;
            }
            // The cancel flags are taken only after the numbers pass, so an early return leaves
            // them as they were.
            cancelGroup.getSelectedFlags(cancel);
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                DataOutputStream out = new DataOutputStream(bytes);
                for (int i = 0; i < cancel.length; i++) {
                    out.writeBoolean(cancel[i]);
                }
                out.writeInt(mapId);
                out.writeInt(zoneId);
                out.writeBoolean(Auto.settings.changeZone);
                out.writeInt(Auto.settings.zone);
                Rms.save("danhVong", bytes.toByteArray());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached only after a save that passed the checks. An early return above skips both the
        // start and the way back, so the form stays shown.
        if (command == FormParts.SAVE && FormParts.on(autoGroup)) {
            AutoRankFrame auto = new AutoRankFrame();
            // The flags follow TYPES order: index 0 is types 0 and 1, and index 7 is the other
            // types.
            auto.cancelType0And1 = cancel[0];
            auto.cancelType3 = cancel[1];
            auto.cancelType4 = cancel[2];
            auto.cancelType5 = cancel[3];
            auto.cancelType6And7 = cancel[4];
            auto.cancelType8 = cancel[5];
            auto.cancelType9 = cancel[6];
            auto.cancelOtherTypes = cancel[7];
            auto.mapId = mapId;
            auto.zoneId = zoneId;
            auto.onStart();
            AutoConfig.start(auto);
        }
        FormParts.back();
    }
}
