package app.io2;

/**
 * A session's send queue.
 */
public final class Task extends MyVector {
}
