package io;

/**
 * Plain mutable holder with public byte and short arrays that stay null until assigned.
 */
public final class Payload {

    public byte[] data;
    public short[] codes;
    public short[] weights;
    public byte[] keys;
    public byte[] tags;
}
