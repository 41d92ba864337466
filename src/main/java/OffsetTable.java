import app.io2.Static;

public final class OffsetTable {
  private static Engine engine; // Short key -> Result
  
  static {
    Static.regClass(1);
    cinitclone();
  }
  
  public static void cinitclone() {
    engine = new Engine();
  }

  public static Result lookup(short qualityFine) {
   return (Result)engine.get(Short.valueOf(qualityFine));
  }
  
  public static void store(Result rs) {
    // Keyed by offset, the short that lookup takes.
    engine.put(Short.valueOf(rs.offset), rs);
  }
  
  /**
   * After this, lookup and store throw NullPointerException until cinitclone runs again.
   */
  public static void clears() {
    engine = null;
  }
}
