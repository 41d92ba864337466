/*
 * Animates a sprite strip at a fixed spot: update advances the shared frame index count at a rate
 * set by mode, and paint draws the frame count has reached from the strip that mode selects.
 */
package game;

import app.io.Painter;

public final class PacketWriter {


	private int mode;
	public int count = 0;
	private int x;
	private int step = 0;
	private int y;

	public PacketWriter(int x, int y, int mode) {
		this.x = x;
		this.y = y;
		this.mode = mode;
	}

	// Mode 0 advances the frame every call, modes 1 to 5 every second call
	public final void update() {
		// Any mode outside 0 to 5 leaves step and count unchanged.
		if (mode == 1) {
			step++;
			if (step % 2 == 0)
				count++;
		} else if (mode == 0)
			count++;
		 else if (mode == 2 || mode == 3 || mode == 4 || mode == 5) {
			step++;
			if (step % 2 == 0)
				count++;
		}
	}

	public final void paint(Painter target) {
		// The source offset is count times the frame size, so count 2 in mode 1 reads from offset
		// 40.
		if (mode == 0)
			target.g.drawRegion(Sprites.frames3x3, 0, count*3, 3, 3, 0, x, y, 0);
		else if (mode == 1)
			target.g.drawRegion(Sprites.frames20x20, 0, count*20, 20, 20, 0, x, y, 33);
		else if (mode == 2)
			target.g.drawRegion(Sprites.frames14x15, 0, count*15, 14, 15, 0, x + 20, y + 4, 20);
		else if (mode == 3)
			target.g.drawRegion(Sprites.frames8x8, 0, count<<3, 8, 8, 0, x + 20, y + 4, 20);
		else if (mode == 4)
			target.g.drawRegion(Sprites.altFrames8x8, 0, count<<3, 8, 8, 0, x + 20, y + 4, 20);
		else if (mode == 5)
			target.g.drawRegion(Sprites.frames14x14, 0, count*14, 14, 14, 0, x + 20, y + 4, 20);
	}


}
