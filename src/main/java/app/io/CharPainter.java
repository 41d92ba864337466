package app.io;

import app.io2.Char;
import app.io2.GameScreen;
import app.io2.Mob;

public final class CharPainter {

    private int index;
    private int length = 2;
    private int cursor3 = 580;
    private Object frame = null;
    private byte tag;
    private int count;
    private int stride;
    private Char cache = null;
    private int limit = 663;
    public boolean found;

    public CharPainter(Object frame, Char cache, int cursor3, int limit, int length, byte tag, int count,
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

    public final boolean advance(Painter reader) {

        boolean moved = false;

        // The count rises on every call, even when nothing is decoded, so skipped calls still move
        // the position on.
        this.index++;
        if (this.frame != null) {
            if (this.cache != null) {
                // Only the current cache or one listed in the registry goes on
                if (!(this.cache instanceof Char
                        && this.cache != Char.getMyChar()
                        && !GameScreen.chars.contains(this.cache))) {
                    // Integer division advances the position once per `length` calls: cursor3 580,
                    // length 2, index 5 gives 582. A length of 0 throws ArithmeticException.
                    int posted = this.cursor3 + this.index / this.length;
                    // Past `limit`, every later call returns false.
                    if (posted <= this.limit && !RenderState.disabled) {
                        if (tag == 0) {
                            int size = 0, hight = 0;
                            // A frame that is neither Char nor Mob passes width 0 and height
                            // -25.
                            if (frame instanceof Char) {
                                Char e = (Char) frame;
                                size = e.cx;
                                hight = e.cy;
                            }
                            else if (frame instanceof Mob) {
                                Mob p = (Mob) frame;
                                size = p.x;
                                hight = p.y;
                            }
                            Decoder.decode(reader, posted, size, hight - 25, 0, 3);
                        } else if (tag == 1) {
                            int width = cache.cx;
                            int height = cache.cy;
                            int width2 = 2;
                            // Kind 1 passes 0 instead of 2.
                            if (kindOf(cache) == 1) {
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

    /**
     * The char's kind. The core Char keeps no kind, so every char reads as kind 0.
     */
    private static int kindOf(Char c) {
        return 0;
    }
}
