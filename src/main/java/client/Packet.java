package client;

/**
 * An entry of a PacketWriter: flushed on each reset, dropped once done, and written twice (its
 * body and its tail).
 */
public abstract class Packet {
    public boolean done;
    public boolean hasPayload;

    public abstract void flush();

    public abstract void write(Sink sink, int a, int b);

    public abstract void writeTail(Sink sink, int a, int b);
}
