package app.io2;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public final class GameCanvas extends Canvas implements Runnable
{
    /**
     * Divisor from physical pixels to the logical grid; it stays 1 unless the constructor picks a
     * larger value.
     */
    private int scale = 1;
    /**
     * Logical grid size, set only when the scale is above 1, with 2 cells added beyond the divided
     * screen size.
     */
    private int gridWidth;
    private int gridHeight;

    /**
     * The static block sets this, so the constructor chooses a scale only after clears() has reset
     * it.
     */
    private static boolean initialized = false;
    /**
     * Static so that clears() can end the loop in run() from outside the thread.
     */
    public static boolean running = false;
    
    public static GameCanvas instance;

    public GameScreen screen;

    /** The in-canvas menu, the dialogs, and the dialog now open over the screen. */
    public static CommandMenu menu = new CommandMenu();
    public static MsgDialog msgDialog = new MsgDialog();
    public static InputDialog inputDialog = new InputDialog();
    public static CanvasDialog currentDialog;

    /**
     * Closes the open dialog by dropping the reference to it.
     */
    public static void endDialog()
    {
        currentDialog = null;
    }

    static
    {
        Static.regClass(55);
        cinitclone();
    }

    public static void cinitclone()
    {
        initialized = true;
    }

    public final int getDisplayWidth()
    {
        // With scale 1 the grid is the physical canvas, so the real width is returned.
        return this.scale != 1 ? gridWidth : getWidth();
    }

    public final int getDisplayHeight()
    {
        return this.scale != 1 ? gridHeight : getHeight();
    }

    /**
     * Lazily creates a single shared canvas; clears() drops it so the next call builds a fresh
     * one.
     */
    public static GameCanvas getInstance()
    {
        if (instance == null)
        {
            instance = new GameCanvas();
        }
        return instance;
    }

    public GameCanvas()
    {
        setFullScreenMode(true);
        ScreenInfo.scale = 1;

        // Example: 480x640 gives 307200 pixels, above 153600 but not above 2073600, so scale is 3
        // and the grid is 162x215.
        if (!initialized)
        {
            // Render at a reduced grid and scale it up on large screens
            if (getWidth() * getHeight() > 240 * 320 * 27)
            {
                this.scale = 4;
                ScreenInfo.scale = 4;

                this.gridWidth = getWidth() / this.scale + 2;
                this.gridHeight = getHeight() / this.scale + 2;
            }
            else if (getWidth() * getHeight() > 240 * 320 * 2)
            {
                this.scale = 3;
                ScreenInfo.scale = 3;

                this.gridWidth = getWidth() / this.scale + 2;
                this.gridHeight = getHeight() / this.scale + 2;
            }
            else
            {
                this.scale = 1;
                ScreenInfo.scale = 1;
            }
        }
    }

    @Override
    protected final void keyPressed(int key)
    {
        // The screen must be assigned before input or paint events arrive, since every callback
        // forwards to it.
        screen.keyPressed(key);
    }

    @Override
    protected final void keyReleased(int key)
    {
        screen.keyReleased(key);
    }

    @Override
    protected final void paint(Graphics g)
    {
        screen.paint(g);
    }

    @Override
    protected final void showNotify()
    {
        b.Alerts.showAgain();
    }

    protected final void pointerDragged(int x, int y)
    {
        // Pointer coordinates are divided by scale so the screen receives grid cells, not device
        // pixels.
        screen.pointerDragged(x / this.scale, y / this.scale);
    }

    protected final void pointerPressed(int x, int y)
    {
        screen.pointerPressed(x / this.scale, y / this.scale);
    }

    protected final void pointerReleased(int x, int y)
    {
        screen.pointerReleased(x / this.scale, y / this.scale);
    }

    @Override
    public final void run()
    {
        try
        {
            Thread.sleep(10L);
        }
        catch (InterruptedException ignored) {}

        running = true;

        while (running)
        {
            try
            {
                long start = System.currentTimeMillis();
                screen.update();
                long timeSinceLastUpdate = System.currentTimeMillis() - start;
                try
                {
                    // Sleeps at least 1 ms; a fast update sleeps the rest of the minimum, so a
                    // cycle lasts about that minimum.
                    long sleepDuration = 1L;
                    if (timeSinceLastUpdate < Timing.MIN_SLEEP_DURATION)
                    {
                        sleepDuration = Timing.MIN_SLEEP_DURATION - timeSinceLastUpdate;
                    }
                    Thread.sleep(sleepDuration);
                }
                catch (InterruptedException ignored) {}
            }
            catch (Exception e)
            {
                // A failing update pauses for one second and the loop continues instead of ending
                // the thread.
                try
                {
                    Thread.sleep(1000L);
                }
                catch (InterruptedException ee)
                {
                    ee.printStackTrace();
                }
                e.printStackTrace();
            }
        }
    }

    public static void clears()
    {
        instance = null;
        initialized = false;
        // Setting this false stops the run loop after its current cycle.
        running = false;
    }
}
