package app.io;

/**
 * The buffer a SeekRecord keeps and a Records writes a block to; nothing reads its members.
 */
public final class Buffer {
}
