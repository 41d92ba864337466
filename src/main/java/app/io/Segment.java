package app.io;

/**
 * A segment of a Pair or a RecordData; nothing reads or writes its members.
 */
public final class Segment {
}
