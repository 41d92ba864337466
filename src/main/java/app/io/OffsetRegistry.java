package app.io;

import app.io2.MyVector;

/**
 * The offsets OffsetCleaner removes from.
 */
final class OffsetRegistry {
    static final MyVector offsets = new MyVector();

    static void removeAt(int index) {
        offsets.removeElementAt(index);
    }
}
