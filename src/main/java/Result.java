/**
 * A record OffsetTable keeps by its short offset.
 */
public final class Result {
    public short offset;
}
