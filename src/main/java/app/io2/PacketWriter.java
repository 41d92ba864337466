/*
 * Keeps one static table of packets keyed by boxed short id, which write(Packet) fills and
 * write(short) reads back with a cast to Packet.
 */
package app.io2;

public final class PacketWriter
{
    private static PacketTable table;
    
    static 
    {
        Static.regClass(1); init();
    }
    
    public static void init()
    {
        table = new PacketTable();
    }
    
    
    
    public static Packet write( short id )
    {
        return (( Packet ) ( table.get( (Short.valueOf( id ) ) ) ));
    }
    
    // Registers the packet under its id.
    public static void write( final Packet item )
    {
        table.put( (Short.valueOf( item.id ) ), item );
    }
    
    
    public static void clears()
    {
        // After this, both write methods throw NullPointerException until init runs again.
        table = null;
    }
}
