package app.io2;

/**
 * The states of the connection, as the screen shows them.
 */
public final class Status {
    public static final Status CONNECTING = new Status("Đang kết nối...");
    public static final Status LOGIN = new Status("Đang đăng nhập...");
    /** The login is done. */
    public static final Status CLOSED = new Status("Đã đăng nhập");
    public static final Status LOST = new Status("Mất kết nối");
    public static final Status FAILED = new Status("Kết nối thất bại");

    public final String label;

    private Status(String label) {
        this.label = label;
    }
}
