package packet;

import io.Tables;

public final class PacketWriter {

    int points, yen, percent;

    public PacketWriter(Packet pk) {

        // weapon 카테고리
        if (pk.isWeapon()) {
            // Weapon outranks clothes, and clothes outrank jewellery, when several are present.
            points = Tables.weaponPoints[pk.level];
            yen    = Tables.weaponYen[pk.level];
        }
        // clothes 카테고리
        else if (pk.isClothes()) {
            points = Tables.clothesPoints[pk.level];
            yen    = Tables.clothesYen[pk.level];
        }
        // jewellery 카테고리
        else if (pk.isJewellery()) {
            points = Tables.jewelleryPoints[pk.level];
            yen    = Tables.jewelleryYen[pk.level];
        }
        else {
            points = 0;
            yen    = 0;
        }

        // Set for every packet, even one with no category, so pk.level must fit this table.
        percent = Tables.percents[pk.level];
    }
}
