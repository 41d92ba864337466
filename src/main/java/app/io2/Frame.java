package app.io2;

public final class Frame
{
    public int charId; 
    public String name; 
    public int limit; 
    public short size; 
    public int endX; 
    public boolean flag; 
    public Char owner; 

    public Frame(int charId, byte type, String frameName, boolean flag)
    {
        this.charId = charId;
        this.flag = flag;
        // Types outside 0 to 6 leave size at 0. The other constructor repeats this table, so
        // change both together.
        switch (type)
        {
            case 0: // '\0'
                size = 647;
                break;

            case 1: // '\001'
                size = 1182;
                break;

            case 2: // '\002'
                size = 1181;
                break;

            case 3: // '\003'
                size = 643;
                break;

            case 4: // '\004'
                size = 645;
                break;

            case 5: // '\005'
                size = 676;
                break;

            case 6: // '\006'
                size = 1119;
                break;
        }
        this.name = frameName;
        // The player's own character is used directly; any other id is looked up.
        if (charId == Char.getMyChar().charID)
            this.owner = Char.getMyChar();
        else
            this.owner = GameScreen.findChar(charId);
    }

    /**
     * This form sets neither charId nor owner, so charId stays 0 and owner stays null until clearAll
     * looks up owner 0 for it.
     */
    public Frame(byte type, int endX, String frameName, int dataType)
    {
        switch (type)
        {
            case 0: // '\0'
                size = 647;
                break;

            case 1: // '\001'
                size = 1182;
                break;

            case 2: // '\002'
                size = 1181;
                break;

            case 3: // '\003'
                size = 643;
                break;

            case 4: // '\004'
                size = 645;
                break;

            case 5: // '\005'
                size = 676;
                break;

            case 6: // '\006'
                size = 1119;
                break;
        }
        this.name = frameName;
        this.endX = endX;
        this.limit = dataType;
    }

    public static void clearAll()
    {
        // Re-resolves the owner of every frame not belonging to the current owner.
        for (int i = 0; i < Party.frames.size(); i++)
        {
            Frame entry = (Frame)Party.frames.elementAt(i);
            if (entry.charId != Char.getMyChar().charID)
                entry.owner = GameScreen.findChar(entry.charId);
        }

    }

    public static void removeAt(int charId)
    {
        for (int x = 0; x < Party.frames.size(); x++)
        {
            Frame frame = (Frame)Party.frames.elementAt(x);
            // Only the first frame with this id is cleared. It stays in Party.frames, and
            // clearAll will look its owner up again unless its id is the player's own.
            if (frame.charId == charId)
            {
                frame.owner = null;
                break;
            }
        }

    }
}
