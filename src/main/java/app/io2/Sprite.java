/*
 * Draws the image found for id at a grid cell fixed at construction, and draws nothing when images
 * are hidden or none is found.
 */
package app.io2;

import app.io.Painter;

import javax.microedition.lcdui.Image;

public final class Sprite {
	private int left;
	private int top;
	public int id;

	public Sprite(int col, int row) {
		// Cells are 24 pixels apart, so col 2, row 1 gives left 60 and top 51.
		left = 12 + col * 24;
		top = 24 + 3 + row * 24;
	}

	private Object getImageObject() {
		return SpriteImages.find(String.valueOf(this.id));
	}

	public final void draw(Painter g) {
		if (!SpriteImages.hidden && getImageObject() != null) {
			g.drawImage((Image) getImageObject(), left, top, 33);
		}
	}
}
