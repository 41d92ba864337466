package app.io2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;

import javax.microedition.lcdui.Display;

import org.junit.Test;

import app.io.Input;

public class GameMidletTest {
    static void call(String name, Class<?>[] types, Object... args) throws Exception {
        Method method = javax.microedition.lcdui.Canvas.class.getDeclaredMethod(name, types);
        method.setAccessible(true);
        method.invoke(GameCanvas.instance, args);
    }

    @Test
    public void startShowsTheCanvasRunsTheLoopAndHandsItTheKeysAndThePointer() throws Exception {
        GameMidlet midlet = Emulator.start();
        assertSame(GameCanvas.instance, Display.getDisplay(midlet).getCurrent());
        long frames = GameCanvas.instance.screen.frames;
        Thread.sleep(300);
        assertTrue(GameCanvas.running);
        assertTrue(GameCanvas.instance.screen.frames > frames);

        // a key goes through the canvas's key hook to the map screen: the right soft key opens the
        // list of autos, and closes it again
        call("keyPressed", new Class<?>[]{int.class}, GameScreen.SOFT_RIGHT);
        assertTrue(GameCanvas.menu.isOpen);
        call("keyPressed", new Class<?>[]{int.class}, GameScreen.SOFT_RIGHT);
        assertFalse(GameCanvas.menu.isOpen);
        // the pointer reaches the screen divided by the canvas's scale
        call("pointerPressed", new Class<?>[]{int.class, int.class}, 30, 40);
        assertEquals(30 / ScreenInfo.scale, Input.x);
        assertTrue(Input.pointerDown);
    }
}
