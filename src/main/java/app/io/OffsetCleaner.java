/*
 * Removes one entry from the shared OffsetRegistry list, clamping the requested index into range,
 * then runs garbage collection, an optional cache refresh and a flush, and finally clears the
 * shared Cleanup.running flag.
 */
package app.io;

public final class OffsetCleaner implements Runnable{
    private final int requestedIndex;

    OffsetCleaner(int requestedIndex) {


        this.requestedIndex = requestedIndex;

    }
    @Override
    public final void run() {
        try {
            int requested = requestedIndex;
            // A negative index removes the first entry.
            if (requested < 0) {
                requested = 0;
            }
            // clamp to the last valid index
            final int index = Math.min(requested, OffsetRegistry.offsets.size() - 1);
            OffsetRegistry.removeAt(index);
        } catch (Exception e) {
            e.printStackTrace();
        }

        System.gc();
        if (CleanupSettings.getInstance().enabled) {
            Cache.getInstance().refresh();
        }


        Cleanup.flush();

        Cleanup.running=false;
    }
}
