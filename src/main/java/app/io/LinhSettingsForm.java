/*
 * Edits the comma-separated template ids of odd items. Save parses the trimmed text; if that fails
 * an alert shows and the form stays open. Otherwise the ids replace AutoConfig.targets, the text
 * is stored, and the form goes back.
 */
package app.io;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import app.io2.AutoConfig;
import app.io2.Rms;
import b.Alerts;

/**
 * The odd items (their template ids) Auto vpsk uses up when the bag is nearly full.
 */
public final class LinhSettingsForm extends Form implements CommandListener {
    private final TextField idsField;

    public LinhSettingsForm() {
        super("Cài Đặt-Linh");
        // Prefilled from the current targets, with input capped at 200 characters.
        idsField = new TextField("Id vật phẩm linh tinh (cách nhau bởi dấu phẩy):", AutoConfig.targetsText(), 200, TextField.ANY);
        append(idsField);
        FormParts.commands(this, this);
    }

    public void commandAction(Command command, Displayable displayable) {
        if (command == FormParts.SAVE) {
            String text = idsField.getString().trim();
            int[] ids = AutoConfig.parseTargets(text);
            if (ids == null) {
                Alerts.show("Vui lòng nhập số hợp lệ");
                return;
            }
            AutoConfig.targets = ids;
            // The trimmed text, not the parsed ids, is what is stored under linhTargets.
            Rms.saveString("linhTargets", text);
        }
        FormParts.back();
    }
}
