/*
 * Pairs a name with a Source and a numeric limit.
 */
package app.io2;

public final class Record {

    public String name;
    Source source;
    public int limit;

    /**
     * Fills in Source.DEFAULT and a limit of 20 when callers give only a name.
     */
    public Record(String name) {
        this.source = Source.DEFAULT;
        this.name = name;
        this.limit = 20;
    }

    public Record(final String name, final Source source, final int limit) {
        this.source = source;
        this.name = name;
        this.limit = limit;
    }

}
