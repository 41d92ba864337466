package b;

/**
 * An entry of a FrameTable; nothing reads or writes its members.
 */
public final class Frame {
}
