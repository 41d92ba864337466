package app.io2;

/**
 * The mob templates Tự đánh keeps to, when enabled.
 */
public final class TargetConfig {
    public static boolean enabled;
    public static MyVector entries = new MyVector();
}
