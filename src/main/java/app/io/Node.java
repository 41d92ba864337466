package app.io;

/**
 * The child a FileOffsets keeps: its kind.
 */
public final class Node {
    public int kind;
}
