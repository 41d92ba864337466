package app.io2;

public final class Frame
{
    public int index; 
    public String offset; 
    public int limit; 
    public short size; 
    public int cursor3; 
    public boolean flag; 
    public Char owner; 

    public Frame(int dataCount, byte type, String frameName, boolean flag)
    {
        index = dataCount;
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
        this.offset = frameName;
        // The current owner is used directly; any other index is looked up.
        if (dataCount == Char.getMyChar().charID)
            this.owner = Char.getMyChar();
        else
            this.owner = GameScreen.findChar(dataCount);
    }

    /**
     * This form sets neither index nor owner, so index stays 0 and owner stays null until clearAll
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
        this.offset = frameName;
        this.cursor3 = endX;
        this.limit = dataType;
    }

    public static void clearAll()
    {
        // Re-resolves the owner of every frame not belonging to the current owner.
        for (int frame = 0; frame < Party.frames.size(); frame++)
        {
            Frame entry = (Frame)Party.frames.elementAt(frame);
            if (entry.index != Char.getMyChar().charID)
                entry.owner = GameScreen.findChar(entry.index);
        }

    }

    public static void removeAt(int dataCount)
    {
        for (int x = 0; x < Party.frames.size(); x++)
        {
            Frame frame = (Frame)Party.frames.elementAt(x);
            // Only the first frame with this index is cleared. It stays in Registry.frames, and
            // clearAll will look its owner up again unless its index is the current owner's id.
            if (frame.index == dataCount)
            {
                frame.owner = null;
                break;
            }
        }

    }
}
