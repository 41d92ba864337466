package app.io2;

import app.Tag;
import app.io.ByteStreamHolder;

public final class PacketParser {
    /**
     * The first byte selects the packet kind, and unknown kinds read nothing more. A read error
     * drops the packet, and only kind 1 prints its error.
     */
    public static void parse(ByteStreamHolder input) {
        try {
            switch (input.input.readByte()) {
            case 2: {
                final short readShort = input.input.readShort();
                final String readUTF = input.input.readUTF();
                final int readInt = input.input.readInt();
                final short readShort2 = input.input.readShort();
                final byte readByte = input.input.readByte();
                // Every field is read before this check, so a negative duration drops the packet
                // without creating or changing an entry.
                if (readInt < 0) {
                    break;
                }
                CountdownTimer entry = null;
                // Entries are matched by key, and the first match is updated in place.
                for (int i = 0; i < GameScreen.timers.size(); ++i) {
                    final CountdownTimer entry2 = (CountdownTimer) GameScreen.timers.elementAt(i);
                    if (entry2 != null && entry2.id == readShort) {
                        entry = entry2;
                        break;
                    }
                }
                if (entry == null) {
                    final CountdownTimer o = entry = new CountdownTimer(readShort, readShort2, readInt, readUTF, readByte);
                    GameScreen.timers.addElement(o);
                }
                if (entry == null) {
                    break;
                }
                entry.label = readUTF;
                entry.level = readShort2;
                // Multiplying by 1000L keeps this in long arithmetic. For example, 3,000,000
                // seconds gives 3,000,000,000 ms, which would overflow an int.
                entry.deadline = System.currentTimeMillis() + readInt * 1000L;
                // Only -2 sets done. Any other value leaves an existing flag as it was.
                if (readByte != -2) {
                    break;
                }
                entry.expired = true;
                break;
            }
            case 0: {
                int readInt = input.input.readInt();
                Char frame;
                if (Char.getMyChar().charID == readInt) {
                    frame = Char.getMyChar();
                }
                else {
                    frame = GameScreen.findChar(readInt);
                }
                if (frame != null) {
                    // The records are always replaced as a whole. Slots skipped for negative codes
                    // stay null.
                    frame.wornItems = new Item[5];
                    for (int j = 0; j < frame.wornItems.length; ++j) {
                        final short readShort3 = input.input.readShort();
                        // A negative code leaves this slot empty.
                        if (readShort3 < 0) {
                            continue;
                        }
                        frame.wornItems[j] = new Item();
                        frame.wornItems[j].index = j;
                        frame.wornItems[j].kind = 51;
                        frame.wornItems[j].template = ItemTemplate.get(readShort3);
                        frame.wornItems[j].level = input.input.readByte();
                        frame.wornItems[j].expires = input.input.readLong();
                        frame.wornItems[j].priority = input.input.readByte();
                        final byte readByte2 = input.input.readByte();
                        frame.wornItems[j].options = new MyVector();
                        // A count of zero or less reads no attributes.
                        for (int k = 0; k < readByte2; ++k) {
                            frame.wornItems[j].options.addElement(new Attribute(input.input.readUnsignedByte(), input.input.readInt()));
                        }
                    }
                }
                break;
            }
            case 1: {
                try {
                    final int readInt2 = input.input.readInt();
                    Char frame2;
                    if (Char.getMyChar().charID == readInt2) {
                        frame2 = Char.getMyChar();
                    }
                    else {
                        frame2 = GameScreen.findChar(readInt2);
                    }
                    if (frame2 != null) {
                        final short readShort4 = input.input.readShort();
                        final byte readByte3 = input.input.readByte();
                        // A non-positive tile id clears the tile. The flag byte has already been
                        // consumed.
                        if (readShort4 <= 0) {
                            frame2.tag = null;
                            break;
                        }
                        // The tile is placed 40 units above the frame's tileY.
                        frame2.tag = new Tag((short) -1, false, false, false, false, false, readShort4, 1, 0, 0, 0, (short) frame2.cx, (short) (frame2.cy - 40), (byte) 4, (byte) 0, readByte3 != 0, false);
                        frame2.tag.duration = 5;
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
