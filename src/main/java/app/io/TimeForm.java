package app.io;

import javax.microedition.lcdui.TextField;

import b.Alerts;

/**
 * The check of an hour and minute a settings form takes: refused with a message when empty or out
 * of range.
 */
final class TimeForm {
    /**
     * The hour and minute, or null when refused.
     */
    static int[] read(TextField hourField, TextField minuteField) {
        try {
            int hour = Integer.parseInt(hourField.getString());
            int minute = Integer.parseInt(minuteField.getString());
            if (hour < 0 || hour > 23) {
                Alerts.show("Giờ phải từ 0 đến 23");
            } else if (minute < 0 || minute > 59) {
                Alerts.show("Phút phải từ 0 đến 59");
            } else {
                return new int[]{hour, minute};
            }
        } catch (NumberFormatException e) {
            Alerts.show("Vui lòng nhập số hợp lệ");
        }
        return null;
    }
}
