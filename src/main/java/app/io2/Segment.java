package app.io2;

/**
 * An entry of a SegmentTable; nothing reads or writes its members.
 */
public final class Segment {
}
