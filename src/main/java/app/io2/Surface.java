/*
 * Declares the hooks a drawable subclass must supply: start, size, rendering to a Graphics, and
 * setting mode, position, level and offset.
 */
package app.io2;

import javax.microedition.lcdui.Graphics;

public abstract class Surface {
    
    protected abstract void onStart();
    
    protected abstract void setSize(int width, int height);

    protected abstract void render(Graphics g);

    protected abstract void setMode(int state);

    protected abstract void setPosition(int x, int y);

    protected abstract void setLevel(int level);

    protected abstract void setOffset(int x, int y);
    
}
