package app.io2;

public final class PacketTypes {

    /** The code the checks below test. */
    public int statusCode;

    /** The type isReadTypeExpected compares the type read with. */
    public int expectedType;

    /** Kept while running; cleared by clearTime otherwise. */
    public long time;

    /** Whether it is running. */
    public boolean running;

    /** The type read: the status code. */
    public final int readType() {
        return statusCode;
    }

    public final boolean isRunning() {
        return running;
    }

    public final boolean isCode32() {
        return statusCode == 32;
    }

    public final boolean isCode14() {
        return statusCode == 14;
    }

    public final boolean isReadTypeExpected() {
        return readType() == expectedType;
    }

    // Clears the stored time while not running.
    public final void clearTime() {
        // While running this does nothing and time keeps its value.
        if (!isRunning()) {
            time = 0L;
        }
    }

    public final boolean isCode34() {
        return statusCode == 34;
    }

    public final boolean isCodeListed() {
        // Includes 34, so any code passing isCode34 also passes here; 32 and 14 are not listed.
        return statusCode == 20
                || statusCode == 21
                || statusCode == 22
                || statusCode == 23
                || statusCode == 24
                || statusCode == 25
                || statusCode == 26
                || statusCode == 27
                || statusCode == 28
                || statusCode == 29
                || statusCode == 16
                || statusCode == 17
                || statusCode == 18
                || statusCode == 19
                || statusCode == 2
                || statusCode == 6
                || statusCode == 8
                || statusCode == 34;
    }

    public final boolean isKindValid() {
        // Accepts only the even kinds 0 through 8; odd, negative and larger values fail.
        return PacketHolder.kind == 0
                || PacketHolder.kind == 2
                || PacketHolder.kind == 4
                || PacketHolder.kind == 6
                || PacketHolder.kind == 8;
    }
}
