package app;

public final class ItemScanner {

    public final boolean hasMarker() {
        // A null item list counts as having no marker.
        if (items != null)
            for (var i = 0; i < items.size(); i++)
                if (((Segment) items.elementAt(i)).descriptor.kind == 155)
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
                    var segment = (Segment) copy.items.elementAt(i);
                    switch (segment.descriptor.kind) {
                    case 75, 78 -> segment.offset += 50;

                    case 57, 94 -> segment.offset += 5;

                    case 76, 77 -> segment.offset += 500;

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
