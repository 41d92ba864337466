package packet;

import io.Tables;

public final class PacketWriter {

    int headerCode, bodyCode, trailerCode;

    public PacketWriter(Packet pk) {

        // header 카테고리
        if (pk.hasHeader()) {
            // Header outranks body, and body outranks trailer, when several are present.
            headerCode = Tables.firstTableA[pk.index];
            bodyCode   = Tables.secondTableA[pk.index];
        }
        // body 카테고리
        else if (pk.hasBody()) {
            headerCode = Tables.firstTableB[pk.index];
            bodyCode   = Tables.secondTableB[pk.index];
        }
        // trailer 카테고리
        else if (pk.hasTrailer()) {
            headerCode = Tables.firstTableC[pk.index];
            bodyCode   = Tables.secondTableC[pk.index];
        }
        else {
            headerCode = 0;
            bodyCode   = 0;
        }

        // Set for every packet, even one with no category, so pk.index must fit this table.
        trailerCode = Tables.thirdTable[pk.index];
    }
}
