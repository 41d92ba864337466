package app.io;

/**
 * The header a FileOffsets keeps; nothing reads or writes its members.
 */
public final class Header {
}
