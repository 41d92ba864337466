/*
 * Holds three public header values, a short code plus byte kind and flags, with no behavior.
 */
package app.io2;

public final class PacketHeader {
    public short code;
    public byte kind;
    public byte flags;
}
