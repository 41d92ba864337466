package app.io2;

/**
 * A part of a SkillSlot; nothing reads or writes its members.
 */
public final class Chunk {
}
