/*
 * Plain mutable holder pairing a name and value with an integer offset.
 */
package app.io2;

public final class PacketInfo
{
    public int	offset;
    public String	name;
    public String	value;
}
