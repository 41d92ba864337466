package app.io;

/**
 * The cursor a FileOffsets or a SeekRecord keeps; nothing reads or writes its members.
 */
public final class Cursor {
}
