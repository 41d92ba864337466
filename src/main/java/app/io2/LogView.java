package app.io2;

/**
 * The chat view: the active chat buffer, shown in full while visible.
 */
public final class LogView {
    public static boolean visible;
    public static int scrollIndex;
    private static final LogView view = new LogView();
    private final ChatBuffer writer = new ChatBuffer("Chat", 0);

    public static LogView get() {
        return view;
    }

    public ChatBuffer activeWriter() {
        return writer;
    }

    public void scrollToEnd() {
        scrollIndex = writer.chunks.size() - 1;
    }
}
