/*
 * Holds one record's location, title, kind, version pair, cursor position, start/end range and a
 * Detail, stamped with its creation time.
 */
package app.io;

public final class Entry {
  public String location = "";

  public String title = "";

  public byte kind;

  public long timestamp;

  /**
   * The -1 initial values here and on start and end are always replaced, because the only
   * constructor assigns every field.
   */
  public int cursorPos = -1;

  public short majorVersion;

  public short minorVersion;

  public Detail detailInfo = new Detail();

  public int start = -1;

  public int end = -1;

  public Entry(
      String loc,
      byte kind,
      short major,
      short minor,
      int pos,
      String title,
      Detail det,
      int start,
      int end) {
    this.majorVersion = major;
    this.location = loc;
    this.minorVersion = minor;
    this.cursorPos = pos;
    this.title = title;
    this.detailInfo = det;
    this.start = start;
    this.end = end;

    // Construction time in epoch milliseconds, not passed in by the caller.
    timestamp = System.currentTimeMillis();
    this.kind = kind;
  }
}
