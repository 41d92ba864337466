/*
 * Full-screen canvas that passes key, pointer and paint events to the attached GameScreen and runs
 * its update loop on a thread. The constructor picks a pixel scale and publishes it in ScreenInfo.
 * The game field must be set before events arrive or run starts.
 */
package app;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import app.io2.GameScreen;
import app.io2.ScreenInfo;
import app.io2.Static;
import app.io2.Timing;

public final class GameCanvas extends Canvas implements Runnable {

	static {
		Static.regClass(55);
		cinitclone();
	}
	private static boolean ready;

	public static void cinitclone() {
		ready = true;
	}
	private int scale;
	private int scaledHeight;
	private int scaledWidth;
	public GameScreen game;

	public GameCanvas() {
		scale = 1;
		setFullScreenMode(true);
		ScreenInfo.scale = 1;
		// While ready is true, which the static block sets and only clears undoes, scale stays 1
		// and the area check is skipped.
		if (ready) {
			return;
		}
		// Pick a pixel scale from the screen area
		if (getWidth() * getHeight() > 0x1fa400) {
			scale = 4;
			ScreenInfo.scale = 4;
			// Two cells of margin are added, so a 480-wide screen at scale 3 gives 162.
			scaledWidth = getWidth() / scale + 2;
			scaledHeight = getHeight() / scale + 2;
		} else if (getWidth() * getHeight() > 0x25800) {
			scale = 3;
			ScreenInfo.scale = 3;
			scaledWidth = getWidth() / scale + 2;
			scaledHeight = getHeight() / scale + 2;
		} else {
			scale = 1;
			ScreenInfo.scale = 1;
		}
	}
	public static GameCanvas instance;

	public static GameCanvas getInstance() {
		if (instance == null) {
			instance = new GameCanvas();
		}
		return instance;
	}

	public final int viewHeight() {
		// At scale 1 the scaled sizes are never set, so the real canvas size is used.
		return scale == 1 ? getHeight() : scaledHeight;
	}

	public final int viewWidth() {
		return scale == 1 ? getWidth() : scaledWidth;
	}

	@Override
	protected final void keyPressed(int keyCode) {
		game.keyPressed(keyCode);
	}

	@Override
	protected final void keyReleased(int keyCode) {
		game.keyReleased(keyCode);
	}

	@Override
	protected final void paint(Graphics graphics) {
		game.paint(graphics);
	}

	protected final void pointerDragged(int x, int y) {
		// Integer division, so at scale 3 an x of 10 becomes 3.
		game.pointerDragged(x / scale, y / scale);
	}

	protected final void pointerPressed(int x, int y) {
		game.pointerPressed(x / scale, y / scale);
	}

	protected final void pointerReleased(int x, int y) {
		game.pointerReleased(x / scale, y / scale);
	}

	public static boolean running;

	@Override
	public final void run() {
		try {
			Thread.sleep(10L);
		} catch (InterruptedException e) {
		}
		running = true;
		while (running) {
			try {
				long start = System.currentTimeMillis();
				game.update();
				long elapsedTime = System.currentTimeMillis() - start;
				try {
					// Sleeps for the rest of MIN_SLEEP_DURATION, or 1 ms if update took that long
					// or longer.
					Thread.sleep(elapsedTime < Timing.MIN_SLEEP_DURATION ? Timing.MIN_SLEEP_DURATION - elapsedTime : 1L);
				} catch (InterruptedException e) {
				}
			} catch (Exception exc) {
				// An exception pauses the loop for a second; it keeps running until running is
				// cleared.
				try {
					Thread.sleep(1000L);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				exc.printStackTrace();
			}
		}
	}

	public static void clears() {
		// The next getInstance builds a new canvas, whose constructor then runs the scale
		// selection.
		instance = null;
		ready = false;
		running = false;
	}
}
