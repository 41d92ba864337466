/*
 * Edits the bot list, which lives in two parallel vectors of ListData: names in accounts and coin
 * amounts in secondList, where entry i of one belongs with entry i of the other. show() builds a
 * new IMPLICIT list from both vectors each time it is called, so adding a bot or cancelling the
 * add form just calls show() again. One listener serves both the list and the add form, and it
 * tells commands apart by reference. Nothing is written out until Done calls ListUtils.saveLists
 * and returns the display to the game canvas.
 */
package app.io2;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextField;

/**
 * The bot list of Auto đặt bot (DS BOT VX): each bot's name and the coins to trade it; add,
 * delete, done (saved by ListUtils), and the bot settings form.
 */
public final class BotListScreen implements CommandListener {
    /**
     * Created on the first getInstance call, so the command objects that commandAction compares by
     * identity stay the same across every screen it shows.
     */
    private static BotListScreen instance;
    private final Command cmdDone = new Command("Xong", Command.EXIT, 1);
    private final Command cmdAdd = new Command("Thêm", Command.SCREEN, 1);
    private final Command cmdDelete = new Command("Xóa", Command.SCREEN, 2);
    private final Command cmdSettings = new Command("Cài đặt", Command.SCREEN, 3);
    private final Command cmdOk = new Command("OK", Command.OK, 1);
    private final Command cmdCancel = new Command("Hủy", Command.EXIT, 1);
    private List list;
    private TextField nameField;
    private TextField coinsField;

    public static BotListScreen getInstance() {
        if (instance == null) {
            instance = new BotListScreen();
        }
        return instance;
    }

    public void show() {
        list = new List("DS BOT VX", List.IMPLICIT);
        for (int i = 0; i < ListData.accounts.size(); i++) {
            // Row i joins accounts[i] with secondList[i], so secondList must be at least as long
            // as accounts.
            list.append(ListData.accounts.elementAt(i) + " - " + ListData.secondList.elementAt(i) + " xu", null);
        }
        list.addCommand(cmdDone);
        list.addCommand(cmdAdd);
        list.addCommand(cmdDelete);
        list.addCommand(cmdSettings);
        list.setCommandListener(this);
        Display.getDisplay(GameMidlet.instance).setCurrent(list);
    }

    public void commandAction(Command c, Displayable d) {
        if (c == cmdDone) {
            ListUtils.saveLists();
            Display.getDisplay(GameMidlet.instance).setCurrent(GameCanvas.instance);
            GameScreen.showMessage("Đã lưu thành công!");
        } else if (c == cmdAdd) {
            Form addForm = new Form("Thêm bot");
            // Kept in members so the OK branch can read the fields after the form has gone.
            addForm.append(nameField = new TextField("Tên:", null, 50, TextField.ANY));
            addForm.append(coinsField = new TextField("Xu:", null, 9, TextField.NUMERIC));
            addForm.addCommand(cmdOk);
            addForm.addCommand(cmdCancel);
            addForm.setCommandListener(this);
            Display.getDisplay(GameMidlet.instance).setCurrent(addForm);
        } else if (c == cmdDelete) {
            // Removes the same index from both vectors and from the visible list, so the rows stay
            // aligned. With no selection the index is -1 and nothing changes.
            int index = list.getSelectedIndex();
            if (index >= 0) {
                ListData.accounts.removeElementAt(index);
                ListData.secondList.removeElementAt(index);
                list.delete(index);
            }
        } else if (c == cmdSettings) {
            new SettingsForm().show();
        } else if (c == cmdCancel) {
            show();
        } else if (c == cmdOk) {
            try {
                // Coins are parsed before the name is checked. An empty or non-numeric coins field
                // shows the alert and leaves the form open. A valid number with an empty name
                // returns to the list without adding anything. The 9-character field keeps values
                // under 1,000,000,000, which is within int range.
                int coins = Integer.parseInt(coinsField.getString());
                if (!nameField.getString().equals("")) {
                    ListData.accounts.addElement(nameField.getString());
                    ListData.secondList.addElement(Integer.valueOf(coins));
                }
                show();
            } catch (NumberFormatException e) {
                b.Alerts.show("Vui lòng nhập số xu hợp lệ");
            }
        }
    }
}
