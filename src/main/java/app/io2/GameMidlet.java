package app.io2;

import javax.microedition.midlet.MIDlet;

import lib.Display;

/**
 * The MIDlet: shows the game canvas and runs its loop.
 */
public final class GameMidlet extends MIDlet {
    public static GameMidlet instance;
    public static GameMidlet midlet;
    public static String version;

    public GameMidlet() {
        instance = this;
        midlet = this;
    }

    protected void startApp() {
        GameCanvas canvas = GameCanvas.getInstance();
        if (canvas.screen == null) {
            GameSettings.placeholder();
            canvas.screen = new GameScreen();
            new Thread(canvas).start();
            Session.connect(System.getProperty("game.host", "127.0.0.1"),
                    Integer.parseInt(System.getProperty("game.port", "14444")), new MessageHandler());
        }
        Display.getDisplay(this).setCurrent(canvas);
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
        GameCanvas.running = false;
    }
}
