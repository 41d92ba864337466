package app.io2;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Display;

import org.junit.Test;

public class GameMidletTest {
    @Test
    public void startShowsTheCanvasAndRunsTheLoop() throws Exception {
        GameMidlet midlet = Emulator.start();
        assertSame(GameCanvas.instance, Display.getDisplay(midlet).getCurrent());
        long frames = GameCanvas.instance.screen.frames;
        Thread.sleep(300);
        assertTrue(GameCanvas.running);
        assertTrue(GameCanvas.instance.screen.frames > frames);
    }
}
