/*
 * Decodes one message from a byte stream, where a leading byte selects one of three cases and any
 * other value is ignored. Case 0 rebuilds a character's worn items, case 1 sets or clears a tag
 * above a character, and case 2 creates or refreshes an entry in the shared GameScreen.timers
 * list, matched by id. Cases 0 and 1 find the character the same way: first the player's own
 * character, then the scene. The outer catch swallows any failure, so a malformed message keeps
 * whatever changes were already made.
 */
package app;

import app.io.ByteStreamHolder;
import app.io2.Attribute;
import app.io2.Char;
import app.io2.CountdownTimer;
import app.io2.GameScreen;
import app.io2.Item;
import app.io2.ItemTemplate;
import app.io2.MyVector;

public final class FrameDecoder
{
    /**
     * Reads are positional, so each case must consume its fields in exactly the order written
     * here; only the bytes the chosen case needs are read.
     */
    public static void decode(ByteStreamHolder in)
    {
        try
        {
            switch (in.input.readByte())
            {
                default:
                    break;
                case 0:
                    // If no character matches this id, the item records that follow are left
                    // unread on the stream.
                    int charId = in.input.readInt();
                    Char character;
                    // The player's own character is used directly; any other is looked up
                    if (Char.getMyChar().charID == charId)
                    {
                        character = Char.getMyChar();
                    }
                    else
                    {
                        character = Scene.find(charId);
                    }
                    if (character != null)
                    {
                        int index = 0;
                        // The character always gets a fresh array of five worn items, one per short
                        // read, even if reading stops early; a negative template id leaves that
                        // entry null.
                        character.wornItems = new Item[5];
                        // A read failure inside the loop is swallowed, so the worn items read so far
                        // stay and the rest remain null.
                        try
                        {
                            for (; index < character.wornItems.length; index++)
                            {
                                // Worked example: a negative id uses only these two bytes, while
                                // an item with two options uses 2+1+8+1+1+2*(1+4) = 23 bytes.
                                short templateId = in.input.readShort();
                                if (templateId >= 0)
                                {
                                    character.wornItems[index] = new Item();
                                    character.wornItems[index].index = index;
                                    character.wornItems[index].kind = 51;
                                    character.wornItems[index].template = ItemTemplate.get(templateId);
                                    character.wornItems[index].level = in.input.readByte();
                                    character.wornItems[index].expires = in.input.readLong();
                                    character.wornItems[index].priority = in.input.readByte();
                                    character.wornItems[index].options = new MyVector();
                                    // The count is a signed byte, so a negative value reads no
                                    // options.
                                    byte count = in.input.readByte();

                                    for (int partIdx = 0; partIdx < count; ++partIdx)
                                    {
                                        character.wornItems[index].options.addElement(new Attribute(in.input.readUnsignedByte(), in.input.readInt()));
                                    }

                                    continue;
                                }
                            }
                        }
                        catch (Exception e)
                        {
                        }
                    }
                    break;
                case 1:
                    try
                    {
                        charId = in.input.readInt();
                        if (Char.getMyChar().charID == charId)
                        {
                            character = Char.getMyChar();
                        }
                        else
                        {
                            character = Scene.find(charId);
                        }
                        // When the character is not found, the tag id and level bytes are not
                        // consumed.
                        if (character != null)
                        {
                            short tagId = in.input.readShort();
                            byte level = in.input.readByte();
                            // A tag id of zero or below removes the character's tag.
                            if (tagId > 0)
                            {
                                short x = (short) (character.cx);
                                // The tag sits 40 units above the character.
                                short y = (short) (character.cy - 40);
                                // The level byte becomes a flag, and any nonzero value passes
                                // true.
                                character.tag = new Tag((short) (-1), false, false, false, false, false, tagId, 1, 0, 0, 0, x, y, (byte) 4, (byte) 0, level != 0, false);
                                character.tag.duration = 5;
                            }
                            else
                            {
                                character.tag = null;
                            }
                        }
                    }
                    catch (Exception ex)
                    {
                        // Unlike case 0, failures here are printed rather than silently dropped,
                        // and the outer catch is not reached.
                        ex.printStackTrace();
                    }
                    break;
                case 2:
                    // All five fields are read before the duration check, so a negative duration
                    // consumes the whole record but leaves every timer unchanged.
                    short timerId = in.input.readShort();
                    String label = in.input.readUTF();
                    int duration = in.input.readInt();
                    short level = in.input.readShort();
                    byte type = in.input.readByte();
                    if (duration >= 0)
                    {
                        CountdownTimer slot = null;
                        // Linear search by id. Slot is reset to null after each miss, so after the
                        // loop it holds either the first timer with a matching id or null.
                        for (int idx = 0; idx < GameScreen.timers.size(); ++idx)
                        {
                            slot = (CountdownTimer) GameScreen.timers.elementAt(idx);
                            if (slot != null && slot.id == timerId)
                            {
                                break;
                            }

                            slot = null;
                        }

                        if (slot == null)
                        {
                            // A new timer is appended at the end of the list, and the assignments
                            // below then run for both new and existing timers.
                            slot = new CountdownTimer(timerId, level, duration, label, type);
                            GameScreen.timers.addElement(slot);
                        }
                        if (slot != null)
                        {
                            slot.label = label;
                            slot.level = level;
                            // Multiplying by 1000L does the math in long, so large int durations
                            // cannot overflow. For example, a duration of 30 gives a deadline
                            // 30,000 ms after the current time.
                            slot.deadline = duration * 1000L + System.currentTimeMillis();
                            // Type -2 only ever sets expired; nothing here clears it.
                            if (type == -2)
                            {
                                slot.expired = true;
                            }
                        }
                    }
                    break;
            }

        }
        catch (Exception ex)
        {
        }
    }
}
