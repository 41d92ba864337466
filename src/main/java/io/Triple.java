/*
 * Holds up to three int offsets set by its constructors; the two-argument one leaves offset3 at
 * its default zero.
 */
package io;

public final class Triple
{
    public int offset1;
    public int offset2;
    public int offset3;

    public Triple(int offset1, int offset2)
    {
        this.offset1 = offset1;
        this.offset2 = offset2;
    }

    public Triple(int offset1, int offset2, int offset3)
    {
        this.offset1 = offset1;
        this.offset2 = offset2;
        this.offset3 = offset3;
    }

}
