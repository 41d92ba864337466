/*
 * Abstract drawing contract over the lcdui Graphics class, where subclasses supply reset, sizing,
 * painting and positioning by index, range, offset or coordinates; this class defines no behaviour
 * or call order of its own.
 */
package app.io;

import javax.microedition.lcdui.Graphics;

public abstract class Renderer {
    protected abstract void reset();

    protected abstract void setSize(final int width, final int height);

    protected abstract void paint(Graphics graphics);

    protected abstract void setIndex(final int index);

    protected abstract void setRange(final int start, final int end);

    protected abstract void setOffset(final int offset);

    protected abstract void moveTo(final int x, final int y);
}
