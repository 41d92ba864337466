/*
 * Holds an item's timestamp, mode and five flags, and derives values from them and from the static
 * fields of Sensor. levelFor maps Sensor.reading into fixed bands, and isAvailable combines the
 * five flags. describeTime formats the timestamp for a fixed zone, while isWorkday and isOffPeak
 * compare Sensor.weekday and mode with fixed codes.
 */
package app;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public final class TimeHelper {

    /** The item's time and mode, and the five states isAvailable asks about. */
    public long timestamp;
    public int mode;
    public boolean quiet;
    public boolean locked;
    public boolean hidden;
    public boolean ready;
    public boolean enabled;

    final boolean isQuiet() {
        return quiet;
    }

    final boolean isLocked() {
        return locked;
    }

    final boolean isHidden() {
        return hidden;
    }

    final boolean isReady() {
        return ready;
    }

    final boolean isEnabled() {
        return enabled;
    }

    public final int levelFor() {
        // Stays 20 when reading is zero or less, or 60 or more; for example, 45 gives 12 and 60
        // gives 20.
        int level = 20;
        if (Sensor.reading > 0 && Sensor.reading < 20) {
            level = 4;
        } else if (Sensor.reading >= 20 && Sensor.reading < 40) {
            level = 8;
        } else if (Sensor.reading >= 40 && Sensor.reading < 50) {
            level = 12;
        } else if (Sensor.reading >= 50 && Sensor.reading < 60) {
            level = 14;
        }
        return level;
    }

    public final boolean isAvailable() {
        boolean result = true;
        // The nested ifs clear result only when all five flags are false, so any one true flag
        // keeps the item available.
        if (!isQuiet()) if (!isLocked()) if (!isHidden()) if (!isReady()) if (!isEnabled()) result = false;
        return result;
    }

    // Formats the timestamp in GMT+7 as day/month/year followed by hours and minutes.
    public final String describeTime() {
        String result;
        // Zero or negative timestamps give Labels.unknownLabel and are never formatted.
        if (timestamp <= 0L) {
            result = Labels.unknownLabel;
        } else {
            Calendar c = Calendar.getInstance();
            c.setTimeZone(TimeZone.getTimeZone("GMT+7"));
            c.setTime(new Date(timestamp));

            int hour = c.get(Calendar.HOUR_OF_DAY);
            int minute = c.get(Calendar.MINUTE);
            int day = c.get(Calendar.DATE);
            int month = c.get(Calendar.MONTH);
            int year = c.get(Calendar.YEAR);
            StringBuffer sb = new StringBuffer();
            // Calendar.MONTH counts from zero, hence the +1; minutes are not padded, so 9:05
            // prints as "9h5'".
            sb.append(day).append("/").append(month + 1)
            .append("/").append(year).append(" ")
            .append(hour).append("h").append(minute).append("'");
            result = sb.toString();
        }
        return result;
    }

    public final boolean isWorkday() {
        return Sensor.weekday == 3
            || Sensor.weekday == 5
            || Sensor.weekday == 7
            || Sensor.weekday == 9;
    }

    public final boolean isOffPeak() {
        return mode == 0x07 || mode == 0x09;
    }
}
