package app.io;

/**
 * The player's fame task: its type, and how many of its count are done.
 */
public final class Task {
    public int type;
    public int count;
    public int maxCount;
}
