package app.io;

/**
 * A cell of a RecordData; nothing reads or writes its members.
 */
public final class Cell {
}
