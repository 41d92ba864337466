package app.io;

/**
 * The detail an Entry keeps; nothing reads or writes its members.
 */
public final class Detail {
}
