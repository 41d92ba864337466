package app.io;

public final class CharPainter {

    private int index;
    private int length = 2;
    private int cursor3 = 580;
    private Frame frame = null;
    private byte tag;
    private int count;
    private int stride;
    private Cache cache = null;
    private int limit = 663;
    public boolean found;

    public CharPainter(Frame frame, Cache cache, int cursor3, int limit, int length, byte tag, int count,
            int stride, boolean found) {
        this.frame = frame;
        this.cache = cache;
        this.cursor3 = cursor3;
        this.limit = limit;
        this.length = length;
        this.tag = tag;
        this.count = count;
        this.stride = stride;
        this.found = found;
    }

    public final boolean advance(Reader reader) {

        boolean moved = false;

        // The count rises on every call, even when nothing is decoded, so skipped calls still move
        // the position on.
        this.index++;
        if (this.frame != null) {
            if (this.cache != null) {
                // Only the current cache or one listed in the registry goes on
                if (!(this.cache instanceof Cache
                        && this.cache != Cache.current()
                        && !Registry.activeCaches.contains(this.cache))) {
                    // Integer division advances the position once per `length` calls: cursor3 580,
                    // length 2, index 5 gives 582. A length of 0 throws ArithmeticException.
                    int posted = this.cursor3 + this.index / this.length;
                    // Past `limit`, every later call returns false.
                    if (posted <= this.limit && !Cache.disabled) {
                        if (tag == 0) {
                            int size = 0, hight = 0;
                            // A frame that is neither Cache nor Photo passes width 0 and height
                            // -25.
                            if (frame instanceof Cache) {
                                Cache e = (Cache) frame;
                                size = e.width;
                                hight = e.height;
                            }
                            else if (frame instanceof Photo) {
                                Photo p = (Photo) frame;
                                size = p.width;
                                hight = p.height;
                            }
                            Decoder.decode(reader, posted, size, hight - 25, 0, 3);
                        } else if (tag == 1) {
                            int width = cache.width;
                            int height = cache.height;
                            int width2 = 2;
                            // Kind 1 passes 0 instead of 2.
                            if (cache.kind == 1) {
                                width2 = 0;
                            }
                            Decoder.decode(reader, posted, width, height - 25, width2, 3);
                        } else if (tag == 2) {
                            int width = this.count;
                            int height = this.stride;
                            Decoder.decode(reader, posted, width, height - 25, 0, 3);
                        }
                        // A tag other than 0, 1 or 2 still reports a move without decoding.
                        moved = true;
                    }
                }
            }
        }

        return moved;
    }
}
