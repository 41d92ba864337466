/*
 * Shows four toggles prefilled from the current revive, pause, attack and skill flags. Save copies
 * each choice into its static flag in Char or Player and stores it as 1 or -1 in its own record.
 * Any command then goes back.
 */
package app.io;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

import app.io2.Char;
import app.io2.Rms;

/**
 * What the autos do: revive and pause when the player dies, attack and use skills.
 */
public final class OptionsForm extends Form implements CommandListener {
    private final ChoiceGroup reviveGroup;
    private final ChoiceGroup pauseGroup;
    private final ChoiceGroup attackGroup;
    private final ChoiceGroup skillGroup;

    public OptionsForm() {
        super("Tùy chọn");
        reviveGroup = FormParts.toggle(this, "Tự hồi sinh khi chết:", Char.autoRevive);
        pauseGroup = FormParts.toggle(this, "Dừng auto khi chết:", Char.autoPause);
        attackGroup = FormParts.toggle(this, "Tự động đánh:", Player.autoAttack);
        skillGroup = FormParts.toggle(this, "Tự động dùng kỹ năng:", Player.autoSkill);
        FormParts.commands(this, this);
    }

    public void commandAction(Command command, Displayable displayable) {
        if (command == FormParts.SAVE) {
            // Unlike the time forms, nothing is checked first, so Save always writes all four.
            Char.autoRevive = FormParts.on(reviveGroup);
            Char.autoPause = FormParts.on(pauseGroup);
            Rms.saveInt("autoRevive", Char.autoRevive ? 1 : -1);
            Rms.saveInt("autoPause", Char.autoPause ? 1 : -1);
            // Player sets autoAttack and autoSkill at start-up by testing these records for 1, so
            // a saved -1 loads as off.
            Player.autoAttack = FormParts.on(attackGroup);
            Player.autoSkill = FormParts.on(skillGroup);
            Rms.saveInt("autoAttack", Player.autoAttack ? 1 : -1);
            Rms.saveInt("autoSkill", Player.autoSkill ? 1 : -1);
        }
        FormParts.back();
    }
}
