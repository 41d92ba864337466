package app.io;

import app.io2.ChunkList;
import app.io2.LogView;
import app.io2.Splitter;

public final class OffsetBuffer {

    public long position;
    public int cursor3;

    public String offset;
    public LineList items =
            new LineList();

    public OffsetBuffer() {
        this.position = 0;
    }

    public OffsetBuffer(String offset, int cursor3) {
        this.position = 0;
        this.offset = offset;
        this.cursor3 = cursor3;
    }

    void trim() {
        // Caps the list at 50 lines, dropping index 1 each time so the first line is kept.
        while (items.size() > 50){
            items.removeElementAt(1);
        }
    }

    // Wraps the message into lines and appends them; keeps the view at the end if it was there.
    public final void split(String message) {
        // Decided before appending: once lines are added, the view is no longer on the last line.
        boolean wasAtEnd = false;
        if (
                // Shown buffer and the view is on its last line
                LogView.visible
                && (Object) LogView.get().activeWriter() == this
                && LogView.scrollIndex == items.size() - 1) {
            wasAtEnd = true;
        }
        ChunkList parts = Splitter.instance.split(message, 160);

        for (int i = 0; i < parts.size(); i++) {
            items.addElement(parts.elementAt(i));
        }

        if (wasAtEnd) {
            LogView.get().scrollToEnd();
        }
        trim();
    }
}
