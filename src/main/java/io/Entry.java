package io;

/**
 * An entry of an Index; nothing reads or writes its members.
 */
public final class Entry {
}
