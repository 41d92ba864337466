/*
 * Holds five public int offsets and has no behaviour of its own.
 */
package app.io;

public final class FieldOffsets {
  public int nameOffset;

  public int typeOffset;

  public int flagsOffset;

  public int valueOffset;

  public int lengthOffset;
}
