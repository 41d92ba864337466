/*
 * Decodes one packet from the holder's stream and applies it to shared game state, with the first
 * byte choosing the kind. Kind 2 creates or updates a countdown timer in GameScreen.timers,
 * matched by id. Kind 0 rebuilds a character's five worn-item slots, and kind 1 sets or clears a
 * character's tag. Each kind reads its fields in a fixed order, and any kind byte without a case
 * reads nothing more.
 */
package app.io2;

import app.Tag;
import app.io.ByteStreamHolder;

public final class PacketParser {
    public static void parse(ByteStreamHolder input) {
        try {
            switch (input.input.readByte()) {
            case 2: {
                // All five fields are read before any check, so a rejected packet has still been
                // fully consumed.
                final short id = input.input.readShort();
                final String label = input.input.readUTF();
                final int seconds = input.input.readInt();
                final short level = input.input.readShort();
                final byte status = input.input.readByte();
                // A negative duration drops the packet and leaves every timer unchanged.
                if (seconds < 0) {
                    break;
                }
                CountdownTimer entry = null;
                // A linear scan by id where the first match wins, so duplicate ids never gain a
                // second entry here.
                for (int i = 0; i < GameScreen.timers.size(); ++i) {
                    final CountdownTimer timer = (CountdownTimer) GameScreen.timers.elementAt(i);
                    if (timer != null && timer.id == id) {
                        entry = timer;
                        break;
                    }
                }
                if (entry == null) {
                    // A new timer gets the packet's values, and the lines below write label and
                    // level again, which is harmless.
                    entry = new CountdownTimer(id, level, seconds, label, status);
                    GameScreen.timers.addElement(entry);
                }
                if (entry == null) {
                    break;
                }
                entry.label = label;
                entry.level = level;
                // The 1000L factor forces long arithmetic, so seconds=30 read at time T gives
                // T+30000 ms without int overflow.
                entry.deadline = System.currentTimeMillis() + seconds * 1000L;
                // Only -2 sets expired. Any other value leaves an existing flag as it was.
                if (status != -2) {
                    break;
                }
                entry.expired = true;
                break;
            }
            case 0: {
                int charId = input.input.readInt();
                Char character;
                // The player's own character is checked first, and any other id falls back to the
                // GameScreen lookup.
                if (Char.getMyChar().charID == charId) {
                    character = Char.getMyChar();
                }
                else {
                    character = GameScreen.findChar(charId);
                }
                if (character != null) {
                    // A fresh five-slot array replaces the old one, so skipped slots end up null
                    // rather than keeping earlier items.
                    character.wornItems = new Item[5];
                    for (int j = 0; j < character.wornItems.length; ++j) {
                        // Only a non-negative code is followed by level, expiry, priority and
                        // options, so each slot's byte length varies.
                        final short templateId = input.input.readShort();
                        // A negative code leaves this slot empty.
                        if (templateId < 0) {
                            continue;
                        }
                        character.wornItems[j] = new Item();
                        character.wornItems[j].index = j;
                        character.wornItems[j].kind = 51;
                        character.wornItems[j].template = ItemTemplate.get(templateId);
                        character.wornItems[j].level = input.input.readByte();
                        character.wornItems[j].expires = input.input.readLong();
                        character.wornItems[j].priority = input.input.readByte();
                        final byte optionCount = input.input.readByte();
                        character.wornItems[j].options = new MyVector();
                        // The count is a signed byte, so a negative value reads no options.
                        for (int k = 0; k < optionCount; ++k) {
                            character.wornItems[j].options.addElement(new Attribute(input.input.readUnsignedByte(), input.input.readInt()));
                        }
                    }
                }
                break;
            }
            case 1: {
                try {
                    final int charId = input.input.readInt();
                    Char character;
                    if (Char.getMyChar().charID == charId) {
                        character = Char.getMyChar();
                    }
                    else {
                        character = GameScreen.findChar(charId);
                    }
                    // For an unknown character the effect bytes stay unread and the case ends.
                    if (character != null) {
                        final short effectId = input.input.readShort();
                        final byte repeat = input.input.readByte();
                        // A non-positive effect id clears the tag. The repeat byte has already been
                        // consumed.
                        if (effectId <= 0) {
                            character.tag = null;
                            break;
                        }
                        // The tag is placed 40 units above the character's cy.
                        character.tag = new Tag((short) -1, false, false, false, false, false, effectId, 1, 0, 0, 0, (short) character.cx, (short) (character.cy - 40), (byte) 4, (byte) 0, repeat != 0, false);
                        // The duration is fixed at 5 and does not come from the packet.
                        character.tag.duration = 5;
                        break;
                    }
                }
                catch (Exception ex) {
                    // Errors in this kind are printed, while errors in the other kinds reach the
                    // outer catch.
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
