package app;

import app.io2.Attribute;
import app.io2.MyVector;

public final class ItemScanner {

    /** The item's options (Attribute), whether it is a copy made for a level, and that level. */
    public MyVector items;
    public boolean flag;
    public int level;

    /** A copy of this item: the same flag and level, and options of its own. */
    final ItemScanner create() {
        ItemScanner copy = new ItemScanner();
        copy.flag = flag;
        copy.level = level;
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
     * Creates a new instance at the given level; when the level changes,
     * option values are shifted by an amount that depends on their kind.
     */
    public final ItemScanner withLevel(int level) {
        var copy = create();
        // Every copy gets the flag, even when the level stays the same.
        copy.flag = true;
        // Values shift only when the level really changes; the wrapped subtraction is zero only
        // when level equals the copy's level.
        if (level - copy.level != 0) {
            copy.level = level;
            if (copy.items != null)
                for (var i = 0; i < copy.items.size(); i++) {
                    var option = (Attribute) copy.items.elementAt(i);
                    switch (option.encoder.id) {
                    case 75, 78 -> option.value += 50;

                    case 57, 94 -> option.value += 5;

                    case 76, 77 -> option.value += 500;

                    // Other kinds keep their value.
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
