package app.io;

public final class OffsetCleaner implements Runnable{
    private final int cursor3;

    OffsetCleaner(int cursor3) {


        this.cursor3 = cursor3;

    }
    @Override
    public final void run() {
        // Failures are only printed, so the cleanup below still runs.
        try {
            int i3 = cursor3;
            // A negative cursor removes the first entry.
            if (i3 < 0) {
                i3 = 0;
            }
            // clamp to the last valid index
            final int index = Math.min(i3, OffsetRegistry.offsets.size() - 1);
            OffsetRegistry.removeAt(index);
        } catch (Exception e) {
            e.printStackTrace();
        }

        System.gc();
        if (CleanupSettings.getInstance().enabled) {
            Cache.getInstance().refresh();
        }


        Cleanup.flush();

        // Cleared only after the flush returns.
        Cleanup.running=false;
    }
}
