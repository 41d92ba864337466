package io;

public final class Offsets {

    public int points;
    public int yen;
    public int percent;

    public Offsets(Cursor cursor) {
        // The cursor's kind picks which pair of tables supplies the first two values
        if (cursor.isWeapon()) {
            points = Tables.weaponPoints[cursor.level];
            yen = Tables.weaponYen[cursor.level];
        } else if (cursor.isClothes()) {
            points = Tables.clothesPoints[cursor.level];
            yen = Tables.clothesYen[cursor.level];
        } else if (cursor.isJewellery()) {
            points = Tables.jewelleryPoints[cursor.level];
            yen = Tables.jewelleryYen[cursor.level];
        } else {
            // Cursors of any other kind get zero for both values.
            points = 0;
            yen = 0;
        }
        // Read for every cursor kind, so cursor.level must lie within percents even when no
        // table pair applies.
        percent = Tables.percents[cursor.level];
    }

}
