package app.io2;

import javax.microedition.rms.RecordStore;

/**
 * Storage over rms: a byte record per name, and int and string settings kept as text.
 */
public final class Rms {
    public static void save(String name, byte[] data) {
        try {
            RecordStore store = RecordStore.openRecordStore(name, true);
            if (store.getNumRecords() == 0) {
                store.addRecord(data, 0, data.length);
            } else {
                store.setRecord(1, data, 0, data.length);
            }
            store.closeRecordStore();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The record saved under the name, or null when there is none.
     */
    public static byte[] load(String name) {
        try {
            RecordStore store = RecordStore.openRecordStore(name, false);
            byte[] data = store.getRecord(1);
            store.closeRecordStore();
            return data;
        } catch (Exception e) {
            return null;
        }
    }

    public static void saveString(String key, String value) {
        try {
            save(key, value.getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String loadString(String key) {
        try {
            byte[] data = load(key);
            return data == null ? null : new String(data, "UTF-8");
        } catch (Exception e) {
            return null;
        }
    }

    public static void saveInt(String key, int value) {
        saveString(key, String.valueOf(value));
    }

    /**
     * The int saved under the key, or -1 when there is none.
     */
    public static int loadInt(String key) {
        try {
            return Integer.parseInt(loadString(key));
        } catch (Exception e) {
            return -1;
        }
    }
}
