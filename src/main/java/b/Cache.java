package b;

/**
 * The cache of a Segment; nothing reads or writes its members.
 */
public final class Cache {
}
