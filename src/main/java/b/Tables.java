package b;

/**
 * The offsets a Segment reads its current value from.
 */
public final class Tables {
    public Offsets[] offsets;
}
