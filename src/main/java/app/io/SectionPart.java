package app.io;

/**
 * A part of a Section; nothing reads or writes its members.
 */
public final class SectionPart {
}
