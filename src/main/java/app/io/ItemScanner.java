package app.io;

import app.io2.Attribute;
import app.io2.MyVector;

public final class ItemScanner {

    /** The options (Attribute) the scanner looks through and rebases. */
    public MyVector items;

    /** The limits inRange tests. */
    public Limits limits;

    /** Set on a copy made by rebase. */
    public boolean dirty;

    /** The level the weights were last rebased to. */
    public int base;

    /**
     * A copy with the same limits and level that shares this scanner's options, so rebasing the
     * copy changes the weights of these options too.
     */
    public final ItemScanner copy() {
        ItemScanner scanner = new ItemScanner();
        scanner.items = items;
        scanner.limits = limits;
        scanner.dirty = dirty;
        scanner.base = base;
        return scanner;
    }

    public final boolean hasTarget() {
        if (items != null) {
            for (int e = 0; e < items.size(); e++) {
                // Stops at the first kind 155 entry. Null or empty items give false.
                if (((Attribute) items.elementAt(e)).encoder.id == 155) {
                    return true;
                }
            }
        }

        return false;
    }

    public final boolean inRange() {
        // Both bounds are inclusive.
        return (29 <= limits.value && limits.value <= 33);
    }

    public final ItemScanner rebase(int level) {
        ItemScanner scanner = copy();

        // The copy is marked dirty even when the level stays the same
        scanner.dirty = true;

        // Weights change only when the level changes, and they grow again on every such call. Two
        // changing rebases take a kind 76 entry from weight 10 to 1010.
        if (level - scanner.base != 0) {
            scanner.base = level;

            // Update the weights
            if (scanner.items != null) {
                for (int e = 0; e < scanner.items.size(); e++) {
                    Attribute entry = (Attribute) scanner.items.elementAt(e);

                    switch (entry.encoder.id) {
                    case 76:
                    case 77:
                        entry.value = entry.value + 500;
                        break;
                    case 75:
                    case 78:
                        entry.value = entry.value + 50;
                        break;
                    case 57:
                    case 94:
                        entry.value = entry.value + 5;
                        break;
                    default:
                        break;
                    }
                }
            }
        }

        return scanner;
    }
}
