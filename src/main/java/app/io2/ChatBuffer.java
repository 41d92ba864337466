package app.io2;

public final class ChatBuffer {
    public String name;
    public int count;
    public long startTime = 0L;
    public ChunkList chunks = new ChunkList();

    public ChatBuffer() {
    }

    public ChatBuffer(String name, int count) {
        this.name = name;
        this.count = count;
    }

    // Removes entries after the first one until at most 50 remain.
    void trim() {
        while (chunks.size() > 50)
            chunks.removeElementAt(1);
    }

    public final void write(String content) {
        // True when the view is showing this writer and is scrolled to its last entry.
        boolean atEnd = LogView.visible &&
                LogView.get().activeWriter() == this &&
                LogView.scrollIndex == chunks.size() - 1;

        // The scroll test above must run before appending, because adding chunks changes the size
        // it compares against.
        ChunkList lines = Splitter.instance.split(content, 160);
        for (int i = 0; i < lines.size(); i++)
            chunks.addElement(lines.elementAt(i));

        if (atEnd)
            LogView.get().scrollToEnd();
        trim();
    }
}
