/*
 * Edits when Tàn sát uses item 280: a toggle plus hour and minute fields prefilled from Settings.
 * Save checks the time first, then copies all three values into Settings and stores each in its
 * own record. Any other command, and a finished save, go back through FormParts.back.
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
 * The hour and minute at which Tàn sát uses item 280.
 */
public final class KichYenSettingsForm extends Form implements CommandListener {
    private final ChoiceGroup enabledGroup;
    private final TextField hourField;
    private final TextField minuteField;

    public KichYenSettingsForm() {
        super("Cài Đặt Kích Yên");
        enabledGroup = FormParts.toggle(this, "Dùng vật phẩm 280:", Settings.itemEnabled);
        hourField = FormParts.number(this, "Giờ (0-23):", Settings.itemHour);
        minuteField = FormParts.number(this, "Phút (0-59):", Settings.itemMinute);
        FormParts.commands(this, this);
    }

    public void commandAction(Command command, Displayable displayable) {
        if (command == FormParts.SAVE) {
            int[] time = TimeForm.read(hourField, minuteField);
            // A null from read ends here, before any setting changes and without going back, so
            // the form stays open for another try.
            if (time == null) {
                return;
            }
            Settings.itemEnabled = FormParts.on(enabledGroup);
            Settings.itemHour = time[0];
            Settings.itemMinute = time[1];
            // The flag is stored as 1 or -1, not as a boolean.
            Rms.saveInt("itemOn", Settings.itemEnabled ? 1 : -1);
            Rms.saveInt("itemHour", Settings.itemHour);
            Rms.saveInt("itemMinute", Settings.itemMinute);
        }
        FormParts.back();
    }
}
