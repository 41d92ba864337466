import java.io.DataInputStream;

import app.io.ByteStreamHolder;

/**
 * The name TerrainLoader gives a message in read mode: it reads the message's data stream.
 */
final class Reader {
    final DataInputStream stream;

    Reader(ByteStreamHolder message) {
        this.stream = message.input;
    }
}
