/**
 * What Base's run(Task) works on. Base reads none of its members.
 */
public final class Task {
}
