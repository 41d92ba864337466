package packet;

public final class PacketWriter {

    int headerCode, bodyCode, trailerCode;

    public PacketWriter(Packet pk) {

        // header 카테고리
        if (pk.hasHeader()) {
            // Header outranks body, and body outranks trailer, when several are present.
            headerCode = CodeTables.HEADER_CODES[pk.index];
            bodyCode   = CodeTables.HEADER_BODY_CODES[pk.index];
        }
        // body 카테고리
        else if (pk.hasBody()) {
            headerCode = CodeTables.BODY_CODES[pk.index];
            bodyCode   = CodeTables.BODY_FLAG_CODES[pk.index];
        }
        // trailer 카테고리
        else if (pk.hasTrailer()) {
            headerCode = CodeTables.TRAILER_CODES[pk.index];
            bodyCode   = CodeTables.TRAILER_FLAG_CODES[pk.index];
        }
        else {
            headerCode = 0;
            bodyCode   = 0;
        }

        // Set for every packet, even one with no category, so pk.index must fit this table.
        trailerCode = CodeTables.TRAILER_INDEX_CODES[pk.index];
    }
}
