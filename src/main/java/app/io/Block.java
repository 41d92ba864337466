package app.io;

/**
 * One of the four blocks Records shares; nothing reads or writes its members.
 */
public final class Block {
}
