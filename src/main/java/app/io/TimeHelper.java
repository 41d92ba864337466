/*
 * Holds public fields that callers set directly and derives answers from them and from static
 * fields of app.Sensor. isAllowed combines five boolean grants through their getters, formatTime
 * renders timeMillis as a GMT+7 date string, and bucketOf and isSelectedDay read
 * app.Sensor.reading and app.Sensor.weekday. No call order is needed, and each method reads
 * current field values on every call.
 */
package app.io;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public final class TimeHelper {

    /** The time formatTime shows, in milliseconds since the epoch. */
    public long timeMillis;

    /** The day isSpecialDay tests. */
    public int currentDay;

    /** The five grants isAllowed checks, each one enough on its own. */
    public boolean granted;
    public boolean exempt;
    public boolean whitelisted;
    public boolean unlocked;
    public boolean overridden;

    public final boolean isGranted()
    {
        return granted;
    }

    public final boolean isExempt()
    {
        return exempt;
    }

    public final boolean isWhitelisted()
    {
        return whitelisted;
    }

    public final boolean isUnlocked()
    {
        return unlocked;
    }

    public final boolean isOverridden()
    {
        return overridden;
    }

    // Maps app.Sensor.reading to a bucket size; anything outside the listed ranges gives 20.
    public final int bucketOf()
    {
        int result;
        if (app.Sensor.reading > 0 && app.Sensor.reading < 20)
        {
            result = 4;
        }
        else if (app.Sensor.reading >= 20 && app.Sensor.reading < 40)
        {
            result = 8;
        }
        else if (app.Sensor.reading >= 40 && app.Sensor.reading < 50)
        {
            result = 12;
        }
        else
        {
            result = 20;
            // Readings from 50 up to 59 override the default to 14, so 55 gives 14 while 60, 0 or
            // any negative reading gives 20.
            if (app.Sensor.reading >= 50)
            {
                if (app.Sensor.reading < 60)
                {
                    result = 14;
                }
            }
        }
        return result;
    }

    public final boolean isAllowed()
    {
        // The grants are tested in order and testing stops at the first true one, so later getters
        // are not called once a grant is found.
        boolean ok = true;
        boolean result;
        if (isGranted())
        {
            result = ok;
        }
        else
        {
            result = ok;
            if (!isExempt())
            {
                result = ok;
                if (!isWhitelisted())
                {
                    result = ok;
                    if (!isUnlocked())
                    {
                        result = ok;
                        if (!isOverridden())
                        {
                            // Reached only when all five grants are false, making this the single
                            // path that returns false.
                            result = false;
                        }
                    }
                }
            }
        }
        return result;
    }

    // Formats timeMillis in GMT+7 as "day/month/year hourhminute'".
    public final String formatTime()
    {
        String text;
        // Zero or negative times skip the calendar and return Labels.placeholder.
        if (timeMillis <= 0L)
        {
            text = Labels.placeholder;
        }
		else
		{
            Calendar calendar = Calendar.getInstance();
            // The zone is set before the time so every field below is read in GMT+7.
            calendar.setTimeZone(TimeZone.getTimeZone("GMT+7"));
            calendar.setTime(new Date(timeMillis));
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int month = calendar.get(Calendar.MONTH);
            int year = calendar.get(Calendar.YEAR);
            // Calendar.MONTH counts from zero, hence month + 1, and no field is zero-padded, so
            // 9:05 on 3 March 2021 gives "3/3/2021 9h5'".
            text = new StringBuffer().append(day).append("/").append(month + 1).append("/").append(year).append(" ").append(hour).append("h").append(minute).append("'")
                .toString();
        }
        return text;
    }

    public final boolean isSelectedDay()
    {
        // Reads the static app.Sensor.weekday, not the currentDay field used by isSpecialDay.
        return app.Sensor.weekday == 3 || app.Sensor.weekday == 5 || app.Sensor.weekday == 7 || app.Sensor.weekday == 9;
    }
	
    public final boolean isSpecialDay()
    {
        return currentDay == 7 || currentDay == 9;
    }

}
