package io;

public final class Offsets {

    public int first;
    public int second;
    public int third;

    public Offsets(Cursor cursor) {
        // The cursor's kind picks which pair of tables supplies the first two values
        if (cursor.isA()) {
            first = Tables.firstTableA[cursor.index];
            second = Tables.secondTableA[cursor.index];
        } else if (cursor.isB()) {
            first = Tables.firstTableB[cursor.index];
            second = Tables.secondTableB[cursor.index];
        } else if (cursor.isC()) {
            first = Tables.firstTableC[cursor.index];
            second = Tables.secondTableC[cursor.index];
        } else {
            // Cursors of any other kind get zero for both values.
            first = 0;
            second = 0;
        }
        // Read for every cursor kind, so cursor.index must lie within thirdTable even when no
        // table pair applies.
        third = Tables.thirdTable[cursor.index];
    }

}
