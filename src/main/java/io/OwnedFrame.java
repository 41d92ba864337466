package io;

import app.io2.Char;

final public class OwnedFrame
{
	// int
	public int index;
	public int limit;
 	public int cursor;
  	// string
  	public String offset;
   // short
    public short tag;
    // bool
	public  boolean flag;
	// class object
    public Char offsets;

    public OwnedFrame ( int i, byte c, String o, boolean b )
    {
           index = i;
       flag   = b;
       switch (c) {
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
       offset = o;
       // The player's own char is used directly; any other id is looked up
       if( i == Char.getMyChar().charID ) this.offsets = Char.getMyChar(); else this.offsets = Frames.lookup( i );
    }

    /**
     * This form never sets index or offsets. Index stays 0 and offsets stays null unless Update
     * later resolves them.
     */
    public OwnedFrame ( byte c, int l, String st, int fr )
    {
       limit  = l;
       cursor = fr;
       switch (c) {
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
       offset = st;
    }

    public static void Update ()
    {
        for( int i = 0; i < Frames.all.size(); i++ )
        {
            OwnedFrame entry = (OwnedFrame) Frames.all.elementAt( i );
            // The entry of the player's own char keeps its direct reference instead of a lookup
            // result.
            if( entry.index == Char.getMyChar().charID )
                 continue;
            else
            {
              entry.offsets = Frames.lookup( entry.index );
            }
        }
    }
 
    /**
     * Only the first entry whose index equals z is cleared. Any later entries with the same index
     * keep their offsets.
     */
    public static void Clear ( int z )
    {
         for( int i = 0; i < Frames.all.size(); i++ )
         {
            OwnedFrame entry = (OwnedFrame) Frames.all.elementAt( i );
            if( entry.index == z )
            {
               entry.offsets = null;
               break;
            }
         }
    }
}
