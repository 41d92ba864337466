package app.io;

/**
 * The limits an ItemScanner tests: the value inRange checks.
 */
public final class Limits {
    public int value;
}
