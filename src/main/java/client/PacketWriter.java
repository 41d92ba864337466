package client;

public class PacketWriter
{
    public OffsetList offsets = new OffsetList();

    public final void reset(byte opcode2, int opcode3)
    {
        for (int i = 0; i < offsets.size(); i++)
        {
            Packet p = (Packet) offsets.elementAt(i);
            if (p != null)
            {
                p.flush();
                if (p.done)
                {
                    offsets.removeElement(p);
                    i--;
                }
            }
        }

        // Opcode pairs (0,14) and (1,0) drop every packet, including ones not yet done.
        if (opcode2 == 0 && opcode3 == 14)
        {
            offsets.removeAllElements();
        }

        if (opcode2 == 1 && opcode3 == 0)
        {
            offsets.removeAllElements();
        }
    }

    public final void writeAll(Sink sink, int a, int b, int c)
    {
        for (int i = 0; i < offsets.size(); i++)
        {
            Packet p = (Packet) offsets.elementAt(i);
            // Packets with a payload are written at b + c + 4, others at b; for example, b=10 and
            // c=6 gives 20.
            if (p != null)
                p.write(sink, a, p.hasPayload ? (b + c + 4) : b);
        }
    }

    public final void writeAllWithTail(Sink sink, int a, int b, int c)
    {
        for (int i = 0; i < offsets.size(); i++)
        {
            Packet p = (Packet) offsets.elementAt(i);
            if (p != null)
                p.writeTail(sink, a, p.hasPayload ? (b + c + 4) : b);
        }
    }
}
