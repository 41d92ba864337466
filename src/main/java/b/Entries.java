package b;

/**
 * The entries of a Segment; nothing reads or writes their members.
 */
public final class Entries {
}
