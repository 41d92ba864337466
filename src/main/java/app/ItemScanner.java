package app;

import app.io2.Attribute;
import app.io2.MyVector;

public final class ItemScanner {

    /** The item's options (Attribute), whether it is a copy made for a level, and that level. */
    public MyVector items;
    public boolean flag;
    public int cursor;

    /** A copy of this item: the same flag and level, and options of its own. */
    final ItemScanner create() {
        ItemScanner copy = new ItemScanner();
        copy.flag = flag;
        copy.cursor = cursor;
        copy.items = OptionCopies.copy(items);
        return copy;
    }

    public final boolean hasMarker() {
        // A null item list counts as having no marker.
        if (items != null)
            for (var i = 0; i < items.size(); i++)
                if (((Attribute) items.elementAt(i)).encoder.id == 155)
                    return true;
        return false;
    }

    /**
     * Creates a new instance at the given cursor; when the cursor changes,
     * segment offsets are shifted by an amount that depends on their kind.
     */
    public final ItemScanner withCursor(int c) {
        var copy = create();
        // Every copy gets the flag, even when the cursor stays the same.
        copy.flag = true;
        // Offsets shift only when the cursor really changes; the wrapped subtraction is zero only
        // when c equals the cursor.
        if (c - copy.cursor != 0) {
            copy.cursor = c;
            if (copy.items != null)
                for (var i = 0; i < copy.items.size(); i++) {
                    var segment = (Attribute) copy.items.elementAt(i);
                    switch (segment.encoder.id) {
                    case 75, 78 -> segment.value += 50;

                    case 57, 94 -> segment.value += 5;

                    case 76, 77 -> segment.value += 500;

                    // Other kinds keep their offset.
                    default -> { }
                    }
                }
        }
        return copy;
    }

    /**
     * Whether the shared value lies between 29 and 33, inclusive.
     */
    public final boolean inRange() {
        return 29 <= SharedState.value && SharedState.value <= 33;
    }
}
