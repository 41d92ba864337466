/*
 * Builds a settings screen with an on/off choice and three numeric fields, pre-filled from
 * Defaults.instance, and reacts to its commands. On Save, the fields are parsed and checked in
 * turn. The first failing check shows an alert and stores nothing. When all checks pass, the
 * values are written back to Defaults.instance, and Defaults.enable runs only if the first choice
 * is selected. Every command, Save or not, ends by showing Menus.main().
 */
package b;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import app.io2.GameMidlet;

/**
 * Form AutoLatHinh:
 * - Checkbox: Bat/Tat Auto Lat Hinh
 * - So luong ve can lat
 * - O lat: 0 -> 9 (0 la lat ngau nhien)
 * - Thoi gian cho giua cac lan lat
 */
public final class FlipSetupForm extends Form implements CommandListener {
    private ChoiceGroup toggleGroup;    // Checkbox: Bat/Tat Auto Lat Hinh
    private TextField countField;        // Number of flips
    private TextField slotField;         // Slot: 0-9
    private TextField delayField;        // Time between flips
    private Command saveCommand;
    
    public FlipSetupForm() {
        super("Cài đặt Auto Lật Hình");
        
        // Checkbox: Bat/Tat Auto Lat Hinh
        toggleGroup = new ChoiceGroup("Bật/Tắt Auto Lật Hình:", Choice.EXCLUSIVE, 
            new String[]{"Bật", "Tắt"}, null);
        append(toggleGroup);
        // Index 1 is the second option, so the form always opens on the off choice; this setting
        // is not read from Defaults.
        toggleGroup.setSelectedIndex(1, true); // Mac dinh: Tat
        
        // So luong ve can lat
        countField = new TextField("Số lượng vé cần lật:", 
            String.valueOf(Defaults.instance.ticketCount), 9, TextField.NUMERIC);
        // The limit of 9 characters keeps any entry, for example 999999999 or -99999999, inside
        // int range, so parseInt cannot fail on overflow.
        append(countField);
        
        // O lat (0 la lat ngau nhien)
        slotField = new TextField("Ô lật (0 -> 9. 0 là lật ngẫu nhiên)", 
            String.valueOf(Defaults.instance.slot), 9, TextField.NUMERIC);
        append(slotField);
        
        // Thoi gian cho giua cac lan lat
        delayField = new TextField("Thời gian chờ giữa các lần lật (Milliseconds)", 
            String.valueOf(Defaults.instance.delay), 9, TextField.NUMERIC);
        append(delayField);
        
        // Kept in a field because commandAction tells Save apart by identity; Cancel needs no
        // field since it only falls through to the menu switch.
        saveCommand = new Command("Save", Command.OK, 0);
        addCommand(saveCommand);
        addCommand(new Command("Cancel", Command.EXIT, 0));
        
        setCommandListener(this);
        
        System.out.println("FormLatHinh: Setup 3 fields completed");
    }
    
    public static FlipSetupForm create() {
        return new FlipSetupForm();
    }
    
    @Override
    public final void commandAction(Command cmd, Displayable disp) {
        // Any other command, such as Cancel, skips straight to the menu switch at the end.
        if (cmd == saveCommand) {
            try {
                // Validate inputs
                int count = Integer.parseInt(countField.getString());
                // An empty field gives a string that parseInt rejects, which lands in the
                // NumberFormatException handler below.
                int slot = Integer.parseInt(slotField.getString());
                int delay = Integer.parseInt(delayField.getString());
                
                // Checks run in order, so with count 0 and slot 12 only the count alert appears.
                if (count <= 0) {
                    Alerts.show("Số lượng vé lật phải lớn hơn 0");
                } else if (count > Inventory.ticketsAvailable(340)) {
                    Alerts.show("Bạn không có đủ vé trong hành trang");
                } else if (slot < 0 || slot > 9) {
                    Alerts.show("Ô lật phải từ 0 đến 9");
                } else {
                    // A negative delay is replaced rather than rejected, so -5 becomes 1000 ms;
                    // zero is kept as entered.
                    if (delay < 0) delay = 1000;
                    
                    // Luu cac gia tri
                    Defaults.instance.ticketCount = count;
                    Defaults.instance.slot = slot;
                    Defaults.instance.delay = delay;
                    
                    System.out.println("FormLatHinh: Saved - veLat:" + count + ", slot:" + slot + ", delay:" + delay);
                    
                    Alerts.show("Lưu cài đặt thành công");
                    
                    // Neu chon Bat -> enable
                    if (toggleGroup.getSelectedIndex() == 0) {
                        // Choosing the second option saves the values without calling enable.
                        Defaults.enable(Defaults.instance);
                    }
                }
            } catch (NumberFormatException nfe) {
                Alerts.show("Vui lòng nhập số hợp lệ");
                System.out.println("FormLatHinh: Number format error - " + nfe.getMessage());
            } catch (Exception e) {
                Alerts.show("Lỗi: " + e.getMessage());
                System.out.println("FormLatHinh: Save error - " + e.getMessage());
            }
        }
        
        // Quay lai menu chinh
        Display.getDisplay(GameMidlet.midlet).setCurrent(Menus.main());
    }
}
