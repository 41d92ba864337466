/*
 * Holds one short and two byte fields, all public and zero until someone sets them.
 */
package app.io;

public final class ShortHeader {
    public short shortOffset;
    public byte byteOffset1;
    public byte byteOffset2;

}
