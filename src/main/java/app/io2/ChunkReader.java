/*
 * Runs a reader loop over a session's input stream and splits it into typed chunks: a one-byte
 * type and a two-byte length, or, after a -32 type byte, a second type byte and a four-byte
 * length, then that many payload bytes. Once the session is marked encrypted, header and payload
 * bytes pass through Connection.decrypt. A chunk of type -27 installs the session key and turns on
 * decryption, and every other chunk goes to the session listener. If reading stops while the
 * session is still running, the listener is told whether the connection was lost or never came up,
 * and the session is disconnected.
 */
package app.io2;

import java.io.EOFException;
import java.io.IOException;
import java.util.Arrays;

import app.io.ByteStreamHolder;

public final class ChunkReader implements Runnable {
    private Session source;

    ChunkReader(Session source) {
        this.source = source;
    }

    @Override
    public final void run() {
        while(true) {
            final ByteStreamHolder chunk;
            try {
                // Checked before each blocking read, so clearing running ends the loop quietly,
                // without the lost-connection callbacks at the end.
                if(!this.source.running) { break; }
                final byte first = this.source.input.readByte();
                byte code = first;
                if(this.source.encrypted) { code = Connection.decrypt(this.source, first); }

                int size;

                switch(code) {
                    // -32 marks the long form: the real type is in the next byte, and the length
                    // is a big-endian 32-bit value.
                    case -32: {
                        final byte second = this.source.input.readByte();
                        code = second;
                        if(this.source.encrypted) { code = Connection.decrypt(this.source, second); }
                        // the four length bytes always go through decrypt
                        size = ((Connection.decrypt(this.source, this.source.input.readByte()) & 0xff) << 24) |
                                            ((Connection.decrypt(this.source, this.source.input.readByte()) & 0xff) << 16) |
                                            ((Connection.decrypt(this.source, this.source.input.readByte()) & 0xff) << 8) |
                                            Connection.decrypt(this.source, this.source.input.readByte()) & 0xff;
                    }

                    break;

                    default: {
                        if(this.source.encrypted) {
                            final byte high = this.source.input.readByte();
                            final byte low = this.source.input.readByte();
                            size = ((Connection.decrypt(this.source, high) & 0xff) << 8) |
                                                Connection.decrypt(this.source, low) & 0xff;
                        } else {
                            // Unencrypted short form: a big-endian unsigned 16-bit length from 0
                            // to 65535.
                            size = this.source.input.readUnsignedShort();
                        }
                    }
                }

                // Only the four-byte form can be negative, when its top bit is set.
                if(size < 0) {
                    throw new IOException("Invalid chunk size: " + size);
                }

                // The buffer starts at no more than 65535 bytes and doubles as it fills, capped at
                // size. For size 200000 it grows 65535, 131070, 200000, so a large claimed length
                // is not allocated all at once.
                byte[] data = new byte[Math.min(size, 0xffff)];
                int total = 0;
                int i = 0;
                // read returns -1 at end of stream, which stops the loop, and the check below then
                // reports the short chunk.
                while(total != -1 && i < size) {
                    if(i == data.length) {
                        data = Arrays.copyOf(data, (int) Math.min(size, data.length * 2L));
                    }
                    final int read = this.source.input.read(data, i, data.length - i);
                    total = read;
                    if(read > 0) {
                        i += read;
                        this.source.bytesReceived += i + 5;
                        final int traffic = Connection.getInstance().bytesReceived + Connection.getInstance().bytesSent;
                        // Shows the combined traffic in kilobytes with one decimal taken from the
                        // remainder: 2560 bytes gives 2560/1024 = 2 and 512/102 = 5, so "2.5Kb".
                        this.source.trafficText = new StringBuffer()
                                .append(traffic / 1024).append(".").append(traffic % 1024 / 102).append("Kb").toString();
                    }
                }

                if(i < size) {
                    throw new EOFException("Stream ended inside a chunk");
                }

                // The payload is decrypted only after it has been fully read, one byte at a time
                // in stream order.
                if(this.source.encrypted) {
                    for(int j = 0; j < data.length; j++) {
                        data[j] = Connection.decrypt(this.source, data[j]);
                    }
                }

                chunk = new ByteStreamHolder(code, data);
            } catch (Exception e) {
                // Any read or size failure ends the loop and falls through to the disconnect
                // handling.
                break;
            }

            try {
                if(chunk.value != -27) {
                    this.source.listener.onPacket(chunk);
                    continue;
                }

                // type -27 carries the key; afterwards all traffic is decrypted
                try {
                    final byte keyLength = chunk.getInput().readByte();
                    this.source.key = new byte[keyLength];
                    for(int j = 0; j < keyLength; j++) {
                        this.source.key[j] = chunk.getInput().readByte();
                    }

                    // Turns the key into running XORs, so key bytes 1, 2, 4 become 1, 3, 7.
                    for(int j = 0; j < this.source.key.length - 1; j++) {
                        this.source.key[j + 1] ^= this.source.key[j];
                    }

                    // Set last, so the next chunk is the first whose header and payload are
                    // decrypted.
                    this.source.encrypted = true;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                // A failing listener, or a key chunk with a negative length, is only printed, and
                // the reader goes on to the next chunk.
                e.printStackTrace();
            }
        }

        // still marked running: the stream ended or failed unexpectedly
        if(this.source.running) {
            if(this.source.listener != null) {
                // A stream that ends more than 500 ms after connecting counts as a lost
                // connection; an earlier end counts as a failed connect.
                if(System.currentTimeMillis() - this.source.connectedAt > 500L) {
                    this.source.listener.onConnectionLost();
                } else {
                    this.source.listener.onConnectFailed();
                }
            }
            if(this.source.socket != null) {
                Connection.disconnect(this.source);
            }
        }
    }
}
