package app.io;

import app.io2.Char;
import app.io2.GameScreen;
import app.io2.Mob;

public final class CharPainter {

    private int index;
    private int length = 2;
    private int firstId = 580;
    private Object target = null;
    private byte tag;
    private int count;
    private int stride;
    private Char owner = null;
    private int limit = 663;
    public boolean found;

    public CharPainter(Object target, Char owner, int firstId, int limit, int length, byte tag, int count,
            int stride, boolean found) {
        this.target = target;
        this.owner = owner;
        this.firstId = firstId;
        this.limit = limit;
        this.length = length;
        this.tag = tag;
        this.count = count;
        this.stride = stride;
        this.found = found;
    }

    public final boolean advance(Painter painter) {

        boolean moved = false;

        // The count rises on every call, even when nothing is decoded, so skipped calls still move
        // the position on.
        this.index++;
        if (this.target != null) {
            if (this.owner != null) {
                // Only an owner that is the player's char or one listed in the registry goes on
                if (!(this.owner instanceof Char
                        && this.owner != Char.getMyChar()
                        && !GameScreen.chars.contains(this.owner))) {
                    // Integer division advances the position once per `length` calls: firstId 580,
                    // length 2, index 5 gives 582. A length of 0 throws ArithmeticException.
                    int effectId = this.firstId + this.index / this.length;
                    // Past `limit`, every later call returns false.
                    if (effectId <= this.limit && !RenderState.disabled) {
                        if (tag == 0) {
                            int x = 0, y = 0;
                            // A target that is neither Char nor Mob passes x 0 and y
                            // -25.
                            if (target instanceof Char) {
                                Char e = (Char) target;
                                x = e.cx;
                                y = e.cy;
                            }
                            else if (target instanceof Mob) {
                                Mob p = (Mob) target;
                                x = p.x;
                                y = p.y;
                            }
                            Decoder.decode(painter, effectId, x, y - 25, 0, 3);
                        } else if (tag == 1) {
                            int x = owner.cx;
                            int y = owner.cy;
                            int transform = 2;
                            // Kind 1 passes 0 instead of 2.
                            if (kindOf(owner) == 1) {
                                transform = 0;
                            }
                            Decoder.decode(painter, effectId, x, y - 25, transform, 3);
                        } else if (tag == 2) {
                            int x = this.count;
                            int y = this.stride;
                            Decoder.decode(painter, effectId, x, y - 25, 0, 3);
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
