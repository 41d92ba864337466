/*
 * A full-screen MIDP canvas singleton that forwards key, pointer and paint events to the current
 * GameScreen and runs that screen's update loop on a thread. The constructor chooses a size
 * divisor, and pointer coordinates are divided by it. This lets the screen work in the reduced
 * resolution given by resolveWidth and resolveHeight. The static running flag controls the loop,
 * and clears() resets it together with the singleton and the sizing flag.
 */
package c;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import app.io2.GameScreen;
import app.io2.ScreenInfo;
import app.io2.Static;
import app.io2.Timing;

public final class GameCanvas extends Canvas implements Runnable {
	
	/**
	 * Created lazily by getInstance and dropped by clears, so the next call builds a canvas that
	 * runs the size check again.
	 */
	public static GameCanvas instance = null;
	
	private static boolean initialized;
	private int scaledHeight;
	private int sizeDivisor = 1;
	/**
	 * Must be assigned before events arrive or run starts, since every handler and the loop call
	 * it without a null check.
	 */
	public GameScreen screen;
	private int scaledWidth;
	
	
	static {
		Static.regClass(55);
		initStatics();
	}
	
	public static void initStatics() {
		initialized = true;
	}

	/** The name the other classes with static state give their initializer. */
	public static void cinitclone() {
		initStatics();
	}
	
	public static GameCanvas getInstance() {
		if (instance == null) instance = new GameCanvas();
		return instance;
	}
	
	
	
	public GameCanvas() {
		this.setFullScreenMode(true);	
	
		ScreenInfo.scale = 1;
		
		// The static block already sets initialized, so this sizing runs only after clears()
		// resets it; otherwise divisor and ScreenInfo.scale stay 1.
		if (!initialized) {
			// The divisor depends on the size of the screen.
			if(getWidth() * getHeight() > 2073600) { // more than 1920x1080
				sizeDivisor = 4;
				ScreenInfo.scale = 4;
				scaledWidth = (getWidth()/sizeDivisor) + 2;
				scaledHeight = (getHeight()/sizeDivisor) + 2;
			}else if(getWidth() * getHeight() > 153600){ // more than 480x320
				sizeDivisor = 3;
				ScreenInfo.scale = 3;
				// For example, 1280x800 is 1,024,000 pixels, giving divisor 3, width 1280/3+2 =
				// 428 and height 800/3+2 = 268.
				scaledWidth = (getWidth()/sizeDivisor) + 2;
				scaledHeight = (getHeight()/sizeDivisor) + 2;
			}else{
				sizeDivisor = 1;
				ScreenInfo.scale = 1;
			}
		}
	}
	
	public static boolean running;
	
	public final int resolveHeight(){
		// The scaled sizes are set only in the divided branches.
		if (sizeDivisor == 1) return getHeight();
		else return scaledHeight;
	}
	
	public final int resolveWidth(){
		if (sizeDivisor == 1) return getWidth();
		else return scaledWidth;
	}
	
	@Override
	protected final void keyPressed(int keyCode) {
		screen.keyPressed(keyCode);
	}
	
	@Override
	protected final void keyReleased(int keyCode) {	
		screen.keyReleased(keyCode);
	}
	
	@Override
	protected final void paint(Graphics g) {	
		screen.paint(g);
	}
	
	protected final void pointerDragged(int x, int y) {
		// With divisor 3, a touch at (600, 300) reaches the screen as (200, 100).
		int scaledX = x/sizeDivisor;
		int scaledY = y/sizeDivisor;
		screen.pointerDragged(scaledX, scaledY);
	}
	
	protected final void pointerPressed(int x, int y){
		int scaledX = x/sizeDivisor;
		int scaledY = y/sizeDivisor;
		screen.pointerPressed(scaledX, scaledY);
	}
	
	protected final void pointerReleased(int x, int y) {
		int scaledX = x/sizeDivisor;
		int scaledY = y/sizeDivisor;
		screen.pointerReleased(scaledX, scaledY);

	}
	
	
	@Override
	public final void run() {	
		try {
			Thread.sleep(10);
		} catch (InterruptedException e) {
		}
		// Set here, so a clears() made before the thread gets this far is overridden.
		running = true;
		while(true){
			if(running){
				try{
					long start = System.currentTimeMillis();
					screen.update();
					long millis = System.currentTimeMillis() - start;
					// Sleeps for the rest of the minimum frame time, or 1 ms if the update ran
					// over; with a 20 ms minimum, a 5 ms update sleeps 15 ms.
					millis = (millis<Timing.MIN_SLEEP_DURATION) ? (Timing.MIN_SLEEP_DURATION-millis) : 1;
					try {
						Thread.sleep(millis);	
					} catch (InterruptedException e) {}

				}catch(Exception e){
					// A failing update pauses the loop for a second and is logged, then the loop
					// carries on.
					try{
						Thread.sleep(1000);
					}catch(InterruptedException ex){
						ex.printStackTrace();
					}
					e.printStackTrace();	
				}
				continue;
			}
			// Reached once running is false, which ends the thread; setting running again does not
			// restart it.
			break;
		}		
	}
	
	public static void clears () {
		instance = null;
		initialized = false;
		running = false;
	}

}
