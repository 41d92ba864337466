package game;

/**
 * An entry of a SlotTable; nothing reads or writes its members.
 */
public final class Slot {
}
