package app.io2;

/**
 * A half of a Pair; nothing reads or writes its members.
 */
public final class Slot {
}
