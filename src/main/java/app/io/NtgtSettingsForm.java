/*
 * Edits the event settings: an on/off toggle, the hour and minute, and whether to stay. Save
 * checks the time first, then copies all four values into Settings and stores each in its own
 * event record. Every command except a failed save ends by going back.
 */
package app.io;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import app.Settings;
import app.io2.Rms;

/**
 * The event Tàn sát joins at its hour and minute (map 157), and whether it stays there.
 */
public final class NtgtSettingsForm extends Form implements CommandListener {
    private final ChoiceGroup enabledGroup;
    private final TextField hourField;
    private final TextField minuteField;
    private final ChoiceGroup stayGroup;

    public NtgtSettingsForm() {
        super("Cài Đặt NTGT");
        enabledGroup = FormParts.toggle(this, "Đi sự kiện:", Settings.eventEnabled);
        hourField = FormParts.number(this, "Giờ (0-23):", Settings.eventHour);
        minuteField = FormParts.number(this, "Phút (0-59):", Settings.eventMinute);
        stayGroup = FormParts.toggle(this, "Ở lại sự kiện:", Settings.stayInEvent);
        FormParts.commands(this, this);
    }

    public void commandAction(Command command, Displayable displayable) {
        if (command == FormParts.SAVE) {
            int[] time = TimeForm.read(hourField, minuteField);
            // An invalid time stops here, so neither toggle is saved either and the form stays
            // open.
            if (time == null) {
                return;
            }
            Settings.eventEnabled = FormParts.on(enabledGroup);
            Settings.eventHour = time[0];
            Settings.eventMinute = time[1];
            Settings.stayInEvent = FormParts.on(stayGroup);
            // Both toggles are stored as 1 or -1; the hour and minute are stored as read.
            Rms.saveInt("eventOn", Settings.eventEnabled ? 1 : -1);
            Rms.saveInt("eventHour", Settings.eventHour);
            Rms.saveInt("eventMinute", Settings.eventMinute);
            Rms.saveInt("eventStay", Settings.stayInEvent ? 1 : -1);
        }
        FormParts.back();
    }
}
