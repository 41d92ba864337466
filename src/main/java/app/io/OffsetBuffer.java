package app.io;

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
        boolean startFlag = false;
        if (
                // Shown buffer and the view is on its last line
                ChatScreen.visible
                && ChatTabs.selected().getBuffer() == this
                && ChatScreen.selectedLine == items.size() - 1) {
            startFlag = true;
        }
        LineList parts = TextFont.standard.wrap(message, 160);

        for (int i = 0; i < parts.size(); i++) {
            items.addElement(parts.elementAt(i));
        }

        if (startFlag) {
            ChatScreen.getScrollBar().scrollToEnd();
        }
        trim();
    }
}
