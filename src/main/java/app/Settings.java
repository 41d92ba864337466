package app;

import app.io2.Rms;

/**
 * The times Tàn sát acts at: the event (map 157) and the use of item 280.
 */
public final class Settings {
    public static boolean eventEnabled = Rms.loadInt("eventOn") == 1;
    public static int eventHour = Math.max(0, Rms.loadInt("eventHour"));
    public static int eventMinute = Math.max(0, Rms.loadInt("eventMinute"));
    public static boolean stayInEvent = Rms.loadInt("eventStay") == 1;
    public static boolean itemEnabled = Rms.loadInt("itemOn") == 1;
    public static int itemHour = Math.max(0, Rms.loadInt("itemHour"));
    public static int itemMinute = Math.max(0, Rms.loadInt("itemMinute"));
}
