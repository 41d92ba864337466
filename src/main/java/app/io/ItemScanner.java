package app.io;

public final class ItemScanner {

    public final boolean hasTarget() {
        boolean target = false;
        if (items != null) {
            for (int e = 0; e < items.size(); e++) {
                // Stops at the first kind 155 entry. Null or empty items give false.
                if (((Entry) items.elementAt(e)).header.kind == 155) {
                    target = true;
                    break;
                }
            }
        }

        return target;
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
                    Entry entry = (Entry) scanner.items.elementAt(e);

                    switch (entry.header.kind) {
                    case 76:
                    case 77:
                        entry.weight = entry.weight + 500;
                        break;
                    case 75:
                    case 78:
                        entry.weight = entry.weight + 50;
                        break;
                    case 57:
                    case 94:
                        entry.weight = entry.weight + 5;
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
