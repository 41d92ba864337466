package io;

import app.io2.Char;

final public class OwnedFrame
{
	// int
	public int charId;
	public int limit;
 	public int cursor;
  	// string
  	public String name;
   // short
    public short tag;
    // bool
	public  boolean flag;
	// class object
    public Char owner;

    public OwnedFrame ( int charId, byte type, String name, boolean flag )
    {
           this.charId = charId;
       this.flag   = flag;
       switch (type) {
            case 0:
               this.tag = 647;
               break;
            case 1:
               this.tag = 1182;
               break;
            case 2:
               this.tag = 1181;
               break;
            case 3:
               this.tag = 643;
               break;
            case 4:
                this.tag = 645;
               break;
            case 5:
               this.tag = 676;
               break;
           case 6:
            this.tag = 1119;
               break;
            // Codes outside 0 to 6 leave tag at its default of 0.
            default:
               break;
       }
       this.name = name;
       // The player's own char is used directly; any other id is looked up
       if( charId == Char.getMyChar().charID ) this.owner = Char.getMyChar(); else this.owner = Frames.lookup( charId );
    }

    /**
     * This form never sets charId or owner. CharId stays 0 and owner stays null unless Update
     * later resolves them.
     */
    public OwnedFrame ( byte type, int limit, String name, int cursor )
    {
       this.limit  = limit;
       this.cursor = cursor;
       switch (type) {
            case 0:
               this.tag = 647;
               break;
            case 1:
               this.tag = 1182;
               break;
            case 2:
               this.tag = 1181;
               break;
            case 3:
                this.tag = 643;
               break;
            case 4:
                this.tag = 645;
               break;
            case 5:
                this.tag = 676;
               break;
            case 6:
                this.tag = 1119;
               break;
            default:
               break;
       }
       this.name = name;
    }

    public static void Update ()
    {
        for( int i = 0; i < Frames.all.size(); i++ )
        {
            OwnedFrame entry = (OwnedFrame) Frames.all.elementAt( i );
            // The entry of the player's own char keeps its direct reference instead of a lookup
            // result.
            if( entry.charId == Char.getMyChar().charID )
                 continue;
            else
            {
              entry.owner = Frames.lookup( entry.charId );
            }
        }
    }
 
    /**
     * Only the first entry whose charId equals the id is cleared. Any later entries with the same
     * charId keep their owner.
     */
    public static void Clear ( int charId )
    {
         for( int i = 0; i < Frames.all.size(); i++ )
         {
            OwnedFrame entry = (OwnedFrame) Frames.all.elementAt( i );
            if( entry.charId == charId )
            {
               entry.owner = null;
               break;
            }
         }
    }
}
