/*
 * Fills two parallel lists from stored records when the class is first used: strings from
 * "List_acc" and Integer values from "List_second". Each record is an int count followed by that
 * many entries. Both lists are cleared first, so a failed read leaves them empty or partly filled.
 */
package app.io2;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Vector;

/**
 * The bot list of Auto đặt bot: the bots' names, and the coins for each; loaded from the records
 * ListUtils.saveLists writes.
 */
public final class ListData {
    public static Vector accounts = new Vector();
    public static Vector secondList = new Vector();

    static {
        load();
    }

    public static void load() {
        accounts.removeAllElements();
        secondList.removeAllElements();
        try {
            byte[] names = Rms.load("List_acc");
            byte[] coins = Rms.load("List_second");
            // Both records must exist; when either is missing, neither list is read.
            if (names != null && coins != null) {
                DataInputStream in = new DataInputStream(new ByteArrayInputStream(names));
                for (int n = in.readInt(); n > 0; n--) {
                    accounts.addElement(in.readUTF());
                }
                in = new DataInputStream(new ByteArrayInputStream(coins));
                for (int n = in.readInt(); n > 0; n--) {
                    secondList.addElement(Integer.valueOf(in.readInt()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
