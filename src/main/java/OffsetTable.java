/*
 * Holds Result objects keyed by their short offset in a static engine, which cinitclone replaces
 * with a new one and clears sets to null, after which lookup and store throw.
 */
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

  public static Result lookup(short offset) {
   return (Result)engine.get(Short.valueOf(offset));
  }
  
  public static void store(Result result) {
    engine.put(Short.valueOf(result.offset), result);
  }
  
  public static void clears() {
    engine = null;
  }
}
