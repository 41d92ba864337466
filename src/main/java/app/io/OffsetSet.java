/*
 * Holds thirteen public int offsets and has no behaviour. Each starts at zero, and whatever code
 * fills it decides what they mean.
 */
package app.io;

public final class OffsetSet {
  public int headerOffset;
  public int versionOffset;
  public int flagsOffset;
  public int sizeOffset;
  public int countOffset;
  public int indexOffset;

  public int typeOffset;
  public int dataOffset;
  public int lengthOffset;
  public int checksumOffset;

  public int startOffset;
  public int endOffset;
  public int limitOffset;
}
