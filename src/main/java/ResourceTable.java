/*
 * Holds a resource table as public per-record arrays plus a count, and when the class loads it
 * registers with Static and then resets the shared static label.
 */
import app.io2.Static;

public final class ResourceTable extends BaseRecord implements Contract {

	public static String label;

    private static ResourceTable inner;

    private int resId_a;
    private int resId_b;
    private int resId_c;
    private int resId_d;
    private int resId_h;

    public int count;

    public int [] ids;
    public int [] offsets;
    public int [] widths;
    public int [] formats;

    public String [] entries;
    public String [] tags;

    public byte [] dataBytes;

    public boolean valid = true;

    private int resId_e;
    private int resId_f;
    private int resId_g;
    private Cache ref;

    public int [] parents;

    static {
        Static.regClass(33);
        // Runs after registration; label is static, so a later call to cinitclone resets it for
        // all instances.
        cinitclone();
    }

    public static void cinitclone() {
        label = "";
    }

}
