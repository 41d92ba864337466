package app.io;

/**
 * A label of a Catalog; nothing reads or writes its members.
 */
public final class LabelEntry {
}
