/*
 * Shows an on/off form for the auto-sell flag. Save copies the choice into app.Frame.autoSell and
 * stores it, and either command then returns to the game canvas.
 */
package app.io;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

import app.io2.GameMidlet;
import app.io2.Rms;

/**
 * Whether Tàn sát goes back to town to sell when the bag is nearly full.
 */
public final class AutoSellSettings implements CommandListener {
    public final Form form = new Form("Cài Auto Sell");
    /**
     * Reads app.Frame.autoSell only once, when the form is built, so later changes to the flag
     * made elsewhere are not shown here.
     */
    private final ChoiceGroup sellGroup = FormParts.toggle(form, "Về thành bán đồ khi đầy túi:", app.Frame.autoSell);

    public AutoSellSettings() {
        FormParts.commands(form, this);
    }

    public static void show(Form form) {
        Display.getDisplay(GameMidlet.instance).setCurrent(form);
    }

    public void commandAction(Command command, Displayable displayable) {
        if (command == FormParts.SAVE) {
            app.Frame.autoSell = FormParts.on(sellGroup);
            // Stored as 1 for on and -1 for off, not as 0.
            Rms.saveInt("autoSell", app.Frame.autoSell ? 1 : -1);
        }
        FormParts.back();
    }
}
