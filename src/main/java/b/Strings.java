/*
 * Loads a string list at class initialization from decoded bytes holding a count and UTF strings,
 * then offers numbered listing, membership checks and release.
 */
package b;

import app.io2.Static;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

public final class Strings {

    private static StringList strings;

    static { Static.regClass(69); cinitclone(); }

    /**
     * Reads an int count, then that many UTF strings; on any read failure the trace is printed and
     * strings already read stay in the list.
     */
    public static void cinitclone() {
        strings = new StringList();
        strings.removeAllElements();

        try {
            ByteArrayInputStream stream = new ByteArrayInputStream(Decoder.decode("V6PKS"));
            DataInputStream input = new DataInputStream(stream);
            int count = input.readInt();
            for (int i = 0; i < count; i++) {
                strings.addElement(input.readUTF());
            }
            input.close();
            stream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each entry gets its zero-based index, so the first becomes "0. " plus the string.
     */
    public static StringList numbered() {
        StringList filtered = new StringList();
        for (int i = 0; i < strings.size(); i++) {
            filtered.addElement(i + ". " + strings.elementAt(i));
        }

        return filtered;
    }

    public static boolean contains(String id) {
        return strings.contains(id);
    }

    /**
     * Call cinitclone again before numbered or contains.
     */
    public static void clears() {
        strings = null;
    }
}
