/*
 * Builds the pieces the settings forms share: a two-choice Bật/Tắt group whose first entry means
 * on, nine-character numeric fields, the Save and Cancel commands wired to one listener, and the
 * return to the game canvas.
 */
package app.io;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import app.io2.GameCanvas;
import app.io2.GameMidlet;

/**
 * The parts the mod's settings forms share: on/off choices, number fields, the Save and Cancel
 * commands, and the way back to the canvas.
 */
final class FormParts {
    static final Command SAVE = new Command("Save", Command.OK, 0);
    static final Command CANCEL = new Command("Cancel", Command.EXIT, 0);

    static ChoiceGroup toggle(Form form, String label, boolean on) {
        ChoiceGroup group = new ChoiceGroup(label, Choice.EXCLUSIVE, new String[]{"Bật", "Tắt"}, null);
        // Index 0 is Bật and index 1 is Tắt, the order that on() relies on.
        group.setSelectedIndex(on ? 0 : 1, true);
        form.append(group);
        return group;
    }

    static boolean on(ChoiceGroup group) {
        return group.getSelectedIndex() == 0;
    }

    static TextField number(Form form, String label, int value) {
        // Holds up to nine characters, digits only, and starts with the value written as text.
        TextField field = new TextField(label, String.valueOf(value), 9, TextField.NUMERIC);
        form.append(field);
        return field;
    }

    static void commands(Form form, CommandListener listener) {
        form.addCommand(SAVE);
        form.addCommand(CANCEL);
        form.setCommandListener(listener);
    }

    /**
     * Ends a form by putting the game canvas back on the display.
     */
    static void back() {
        Display.getDisplay(GameMidlet.instance).setCurrent(GameCanvas.instance);
    }
}
