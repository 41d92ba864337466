import app.io2.Static;

public final class StaticState {
	public static int intValue;
	public static long longValue;
	public static boolean flag;

	static {
		// Runs once, at class initialization, before cinitclone.
		Static.regClass(24);
		cinitclone();
	}

	public static void cinitclone() {}

	// Resets all fields to their default values.
	public static void clears() {
		intValue = 0;
		longValue = 0L;
		flag = false;
	}
}
