package io;

public final class Triple
{
    public int offset1;
    public int offset2;
    public int offset3;

    /**
     * offset3 keeps Java's default of 0 with this constructor.
     */
    public Triple(int cursor3, int cursor2)
    {
        offset1 = cursor3;
        offset2 = cursor2;
    }

    /**
     * Arguments fill offset1 to offset3 in the order given.
     */
    public Triple(int cursor3, int cursor2, int cursor1)
    {
        offset1 = cursor3;
        offset2 = cursor2;
        offset3 = cursor1;
    }

}
