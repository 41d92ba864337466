package app.io;

import app.io2.Attribute;
import app.io2.ItemTemplate;
import app.io2.MyVector;

public final class ItemOptions {

    /** The options (Attribute) findType looks through. */
    public MyVector entries;

    /** The template: its type and its name. */
    public ItemTemplate template;

    /** The code isSpecialCode tests. */
    public int code;

    /**
     * Get the value of the first entry whose kind has id 104.
     *
     * @param offsetId not used
     * @return Value or -1 if not found
     */
    public final int findType(int offsetId) {
        // A missing list gives the same -1 as no match.
        if (entries == null) {
            return -1;
        }

        // Null elements are skipped, and only the earliest entry with kind id 104 counts.
        for (int i = 0; i < entries.size(); i++) {
            Attribute e = (Attribute) entries.elementAt(i);
            if (e != null && e.encoder.id == 104) {
                return e.value;
            }
        }

        return -1;
    }

    /**
     * Check if the template's type is in valid range (0-15).
     *
     * @return true if in range
     */
    public final boolean isTypeInRange() {
        // Both bounds are inclusive, so sixteen types pass.
        return template.type >= 0 && template.type <= 15;
    }

    /**
     * Check if code is a special code.
     *
     * @return true if special code
     */
    public final boolean isSpecialCode() {
        return code == 5 || code == 3
                || code == 4 || code == 39;
    }

    /**
     * Get color code from the colour word in the template's name.
     *
     * @return Color code, or 0 if no colour word is found
     */
    public final int colorCode() {
        int c = 0;

        // Checks run in this order and the first match wins, so a label holding both "Xanh" and
        // "Tím" yields 4. Matching is case-sensitive.
        if (template.name.indexOf("Xanh") >= 0) {
            c = 4;
        } else if (template.name.indexOf("Vàng") >= 0) {
            c = 8;
        } else if (template.name.indexOf("Tím") >= 0) {
            c = 12;
        } else if (template.name.indexOf("Cam") >= 0) {
            c = 16;
        }

        return c;
    }
}
