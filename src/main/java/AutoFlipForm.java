import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import app.io2.GameMidlet;
import b.Defaults;

/**
 * Settings form for automatic flipping; it writes its values into Defaults.instance only when all
 * checks pass.
 */
public final class AutoFlipForm extends Form implements CommandListener {

    /**
     * The fields start from the values stored in Defaults.instance. With a 9-character limit any
     * entry fits in an int, but an empty field still fails to parse.
     */
    private TextField slotField, delayField, countField;

    /**
     * Index 0 enables auto flipping after a successful save. Index 1 is preselected, so unlike the
     * numeric fields the toggle starts off each time the form is built.
     */
    private ChoiceGroup toggleGroup;

    private Command saveCommand;

    public static AutoFlipForm createForm() {
        return new AutoFlipForm();
    }

    public AutoFlipForm() {
        super("Cài đặt Auto Lật Hình");

        toggleGroup = new ChoiceGroup("Bật/Tắt Auto Lật Hình:", ChoiceGroup.EXCLUSIVE, new String[] { "Bật", "Tắt" }, null);
        append(toggleGroup);
        toggleGroup.setSelectedIndex(1, true);

        countField = new TextField("Số lượng vé cần lật:", String.valueOf(Defaults.instance.ticketCount), 9, TextField.NUMERIC);

        append(countField);

        slotField = new TextField("Ô lật (0 -> 9. 0 là lật ngẫu nhiên)", String.valueOf(Defaults.instance.slot), 9, TextField.NUMERIC);

        append(slotField);

        delayField = new TextField("Thời gian chờ giữa các lần lật (Milliseconds)", String.valueOf(Defaults.instance.delay), 9, TextField.NUMERIC);

        append(delayField);
        // Kept in a field because commandAction matches it by reference. Cancel is not stored, so
        // it simply falls through to the screen switch.
        saveCommand = new Command("Save", Command.OK, 0);
        addCommand(saveCommand);
        addCommand(new Command("Cancel", Command.EXIT, 0));
        setCommandListener(this);

        System.out.println("FormLatHinh: Setup 3 fields completed");
    }

    @Override
    public final void commandAction(Command c, Displayable d) {
        if (c == saveCommand) {
            try {
                // All three fields are parsed before any check, so a bad number in any one of them
                // aborts the save and nothing is written.
                int ticketCount = Integer.parseInt(countField.getString());
                int slot = Integer.parseInt(slotField.getString());
                int delay = Integer.parseInt(delayField.getString());

                // The checks run in order and only the first failure is shown. For example, a
                // count of 0 with slot 12 reports only the count error.
                if (ticketCount <= 0) {
                    Alerts.show("Số lượng vé lật phải lớn hơn 0");
                } else if (ticketCount > Limits.maxTickets(340)) {
                    Alerts.show("Bạn không có đủ vé trong hành trang");
                } else if (slot < 0 || slot > 9) {
                    Alerts.show("Ô lật phải từ 0 đến 9");
                } else {
                    // A negative delay is replaced rather than rejected, so -5 becomes 1000 ms;
                    // zero is kept as is.
                    if (delay < 0)
                        delay = 1000;
                    Defaults.instance.ticketCount = ticketCount;
                    Defaults.instance.slot = slot;
                    Defaults.instance.delay = delay;
                    System.out.println("FormLatHinh: Saved - veLat:" + ticketCount + ", slot:" + slot + ", delay:" + delay);
                    Alerts.show("Lưu cài đặt thành công");
                    // Enabling comes after the three values are stored, so Defaults.enable sees
                    // the new settings. Index 1 triggers no call at all.
                    if (toggleGroup.getSelectedIndex() == 0)
                        Defaults.enable(Defaults.instance);
                }
            } catch (NumberFormatException e) {
                Alerts.show("Vui lòng nhập số hợp lệ");
                System.out.println("FormLatHinh: Number format error - " + e.getMessage());
            } catch (Exception e) {
                Alerts.show("Lỗi: " + e.getMessage());
                System.out.println("FormLatHinh: Save error - " + e.getMessage());
            }
        }

        // This runs for every command, including a Save that failed a check, so the form always
        // gives way to a newly created main screen.
        Display.getDisplay(GameMidlet.instance).setCurrent(MainScreen.create());
    }

}
