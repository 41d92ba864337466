package app.io;

/**
 * A record of a Catalog; nothing reads or writes its members.
 */
public final class RecordEntry {
}
