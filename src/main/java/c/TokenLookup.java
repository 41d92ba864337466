package c;

import app.io2.Attribute;
import app.io2.ItemTemplate;
import app.io2.MyVector;

public final class TokenLookup {

    /** The item's options (Attribute), its template and its state. */
    public MyVector tokens;
    public ItemTemplate template;
    public int state;

    // Returns the value of the first token of type 104, or -1 if there is none
    public final int findValue(int index) {
        if (tokens != null) {
            for (int i = 0; i < tokens.size(); i++) {
                Attribute token = (Attribute) tokens.elementAt(i);
                // Null entries are skipped; a stored value of -1 reads the same as no match.
                if (token != null && token.encoder.id == 104) {
                    return token.value;
                }
            }
        }
        return -1;
    }

    public final boolean isTypeInRange() {
        return template.type >= 0 && template.type <= 15;
    }

    public final boolean isStateAccepted() {
        return state == 5 || state == 3 || state == 4 || state == 39;
    }

    // Maps a colour word in the template's name to an offset
    public final int getColorIndex() {
        String name = template.name;
        int result = 0;
        // The first word found in this order wins, so a name with several gets the earlier offset;
        // no match leaves 0.
        if (name.indexOf("Xanh") >= 0) {
            result = 4;
        } else if (name.indexOf("V\u00e0ng") >= 0) {
            result = 8;
        } else if (name.indexOf("T\u00edm") >= 0) {
            result = 12;
        } else if (name.indexOf("Cam") >= 0) {
            result = 16;
        }
        return result;
    }
}
