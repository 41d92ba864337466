package io;

/**
 * An entry of a Frame; nothing reads or writes its members.
 */
public final class Slot {
}
