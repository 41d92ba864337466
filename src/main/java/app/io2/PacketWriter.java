package app.io2;

public final class PacketWriter
{
    private static PacketTable writer;
    
    static 
    {
        Static.regClass(1); init();
    }
    
    public static void init()
    {
        writer = new PacketTable();
    }
    
    
    
    /**
     * Looks up a packet by its id.
     */
    public static Packet write( short offset )
    {
        return (( Packet ) ( writer.get( (Short.valueOf( offset ) ) ) ));
    }
    
    // Registers the packet under its id.
    public static void write( final Packet item )
    {
        writer.put( (Short.valueOf( item.id ) ), item );
    }
    
    
    /**
     * After this, both write methods throw NullPointerException until init() runs again.
     */
    public static void clears()
    {
        writer = null;
    }
}
