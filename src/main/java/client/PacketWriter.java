/*
 * Keeps a list of packets for a sink. reset flushes each packet, drops finished ones, and empties
 * the list for opcode/subcode 0/14 or 1/0. Both write methods skip null entries and widen the
 * offset for packets with a payload.
 */
package client;

public class PacketWriter
{
    public OffsetList packets = new OffsetList();

    public final void reset(byte opcode, int subcode)
    {
        for (int i = 0; i < packets.size(); i++)
        {
            Packet p = (Packet) packets.elementAt(i);
            if (p != null)
            {
                p.flush();
                if (p.done)
                {
                    packets.removeElement(p);
                    // Removal shifts later packets down one slot, so stepping back keeps the next
                    // one from being skipped.
                    i--;
                }
            }
        }

        if (opcode == 0 && subcode == 14)
        {
            packets.removeAllElements();
        }

        if (opcode == 1 && subcode == 0)
        {
            packets.removeAllElements();
        }
    }

    public final void writeAll(Sink sink, int a, int b, int c)
    {
        for (int i = 0; i < packets.size(); i++)
        {
            Packet p = (Packet) packets.elementAt(i);
            if (p != null)
                p.write(sink, a, p.hasPayload ? (b + c + 4) : b);
        }
    }

    public final void writeAllWithTail(Sink sink, int a, int b, int c)
    {
        for (int i = 0; i < packets.size(); i++)
        {
            Packet p = (Packet) packets.elementAt(i);
            if (p != null)
                p.writeTail(sink, a, p.hasPayload ? (b + c + 4) : b);
        }
    }
}
