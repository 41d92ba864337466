package app.io2;

public final class PacketParser {
    /**
     * The first byte selects the packet kind, and unknown kinds read nothing more. A read error
     * drops the packet, and only kind 1 prints its error.
     */
    public static void parse(ByteInput input) {
        try {
            switch (input.stream.readByte()) {
            case 2: {
                final short readShort = input.stream.readShort();
                final String readUTF = input.stream.readUTF();
                final int readInt = input.stream.readInt();
                final short readShort2 = input.stream.readShort();
                final byte readByte = input.stream.readByte();
                // Every field is read before this check, so a negative duration drops the packet
                // without creating or changing an entry.
                if (readInt < 0) {
                    break;
                }
                Entry entry = null;
                // Entries are matched by key, and the first match is updated in place.
                for (int i = 0; i < FrameFactory.entries.size(); ++i) {
                    final Entry entry2 = (Entry) FrameFactory.entries.elementAt(i);
                    if (entry2 != null && entry2.key == readShort) {
                        entry = entry2;
                        break;
                    }
                }
                if (entry == null) {
                    final Entry o = entry = new Entry(readShort, readShort2, readInt, readUTF, readByte);
                    FrameFactory.entries.addElement(o);
                }
                if (entry == null) {
                    break;
                }
                entry.name = readUTF;
                entry.width = readShort2;
                // Multiplying by 1000L keeps this in long arithmetic. For example, 3,000,000
                // seconds gives 3,000,000,000 ms, which would overflow an int.
                entry.expiry = System.currentTimeMillis() + readInt * 1000L;
                // Only -2 sets done. Any other value leaves an existing flag as it was.
                if (readByte != -2) {
                    break;
                }
                entry.done = true;
                break;
            }
            case 0: {
                int readInt = input.stream.readInt();
                Frame frame;
                if (Frame.current().id == readInt) {
                    frame = Frame.current();
                }
                else {
                    frame = FrameFactory.frameOf(readInt);
                }
                if (frame != null) {
                    // The records are always replaced as a whole. Slots skipped for negative codes
                    // stay null.
                    frame.records = new Record[5];
                    for (int j = 0; j < frame.records.length; ++j) {
                        final short readShort3 = input.stream.readShort();
                        // A negative code leaves this slot empty.
                        if (readShort3 < 0) {
                            continue;
                        }
                        frame.records[j] = new Record();
                        frame.records[j].index = j;
                        frame.records[j].kind = 51;
                        frame.records[j].code = Codec.lookup(readShort3);
                        frame.records[j].level = input.stream.readByte();
                        frame.records[j].since = input.stream.readLong();
                        frame.records[j].priority = input.stream.readByte();
                        final byte readByte2 = input.stream.readByte();
                        frame.records[j].attributes = new AttributeList();
                        // A count of zero or less reads no attributes.
                        for (int k = 0; k < readByte2; ++k) {
                            frame.records[j].attributes.addElement(new Attribute(input.stream.readUnsignedByte(), input.stream.readInt()));
                        }
                    }
                }
                break;
            }
            case 1: {
                try {
                    final int readInt2 = input.stream.readInt();
                    Frame frame2;
                    if (Frame.current().id == readInt2) {
                        frame2 = Frame.current();
                    }
                    else {
                        frame2 = FrameFactory.frameOf(readInt2);
                    }
                    if (frame2 != null) {
                        final short readShort4 = input.stream.readShort();
                        final byte readByte3 = input.stream.readByte();
                        // A non-positive tile id clears the tile. The flag byte has already been
                        // consumed.
                        if (readShort4 <= 0) {
                            frame2.tile = null;
                            break;
                        }
                        // The tile is placed 40 units above the frame's tileY.
                        frame2.tile = new Tile((short) -1, false, false, false, false, false, readShort4, 1, 0, 0, 0, (short) frame2.tileX, (short) (frame2.tileY - 40), (byte) 4, (byte) 0, readByte3 != 0, false);
                        frame2.tile.layer = 5;
                        break;
                    }
                }
                catch (Exception ex) {
                    try {
                        ex.printStackTrace();
                    }
                    catch (Exception ex2) {}
                }
                break;
            }
            }
        }
        catch (Exception ex) {
            // Malformed packets of the other kinds are dropped silently.
        }
    }
}
