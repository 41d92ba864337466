package app.io;

import app.io2.Attribute;
import app.io2.MyVector;

public final class DurationText {

    /** The mode isTargetMode looks for. */
    public static final int TARGET_MODE = 1;

    /** The mode. */
    public int mode;

    /** The time the text shows, in milliseconds. */
    public long elapsedMillis;

    /** The options (Attribute) findValue looks through. */
    public MyVector items;

    public final int getMode() {
        return mode;
    }

    public final boolean isTargetMode() {
        return getMode() == TARGET_MODE;
    }

    // Formats the elapsed time in its largest whole unit, from months down to minutes.
    public final String formatElapsed() {
        if (elapsedMillis <= 0) {
            return Labels.just;
        } else if (elapsedMillis / 1000 >= 30 * 24 * 60 * 60) {
            // A month counts as 30 days and the count truncates, so 59 days shows 1 month.
            return (elapsedMillis / 1000 / (30 * 24 * 60 * 60)) + " " + Labels.months;
        } else if (elapsedMillis / 1000 >= 7 * 24 * 60 * 60) {
            return (elapsedMillis / 1000 / (7 * 24 * 60 * 60)) + " " + Labels.weeks;
        } else if (elapsedMillis / 1000 >= 24 * 60 * 60) {
            return (elapsedMillis / 1000 / (24 * 60 * 60)) + " " + Labels.days;
        } else if (elapsedMillis / 1000 >= 60 * 60) {
            return (elapsedMillis / 1000 / (60 * 60)) + " " + Labels.hours;
        } else if (elapsedMillis / 1000 >= 60) {
            return (elapsedMillis / 1000 / 60) + " " + Labels.minutes;
        } else {
            // Any time from 1 ms to 59,999 ms gives an empty string, unlike zero or negative time,
            // which gives Labels.just.
            return "";
        }
    }

    public final boolean isSpecialCode() {
        return CodeState.code == 34;
    }

    public final boolean isCodeInRange() {
        return CodeState.code >= 40 && CodeState.code <= 43;
    }

    // Returns the value of the first item whose linked entry has the value 85, or -1.
    public final int findValue() {
        // A missing or empty list gives -1, the same as no match.
        if (items == null || items.size() == 0) {
            return -1;
        }

        for (int i = 0; i < items.size(); i++) {
            Attribute item = (Attribute) items.elementAt(i);
            // Null entries are skipped, and the first match in list order wins.
            if (item != null && item.encoder.id == 85) {
                return item.value;
            }
        }
        return -1;
    }
}
