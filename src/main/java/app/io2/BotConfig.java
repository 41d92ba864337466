package app.io2;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

/**
 * The settings of Auto đặt bot, loaded from the record "Setting_Bot" that SettingsForm saves.
 */
public final class BotConfig {
    public static int xuMax;
    public static int xuMin;
    public static String controllerName = "";

    static {
        load();
    }

    public static void load() {
        byte[] data = Rms.load("Setting_Bot");
        if (data != null) {
            try {
                // Record layout: xu max, xu min, controller name, type, second
                DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
                xuMax = in.readInt();
                xuMin = in.readInt();
                controllerName = in.readUTF();
                SettingsForm.selectedType = in.readByte();
                SettingsForm.placeSecond = in.readInt();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
