/*
 * The MIDlet's lifecycle drives the game. On the first startApp it builds the game screen, starts
 * the canvas thread and opens the server session, and every startApp shows the canvas. The
 * canvas's screen field records that the first start has happened, so resuming after pauseApp does
 * not connect again. destroyApp only clears GameCanvas.running, while openChat and handleInput
 * carry typed chat through to Service.
 */
package app.io2;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet: shows the game canvas and runs its loop.
 */
public final class GameMidlet extends MIDlet {
    public static GameMidlet instance;
    public static GameMidlet midlet;
    public static String version;
    public boolean fullScreenEnabled = true;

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

    /**
     * Opens the chat text box; its OK hands the text to handleInput.
     */
    public void openChat() {
        TextBox box = new TextBox("Chat", "", 100, TextField.ANY);
        box.addCommand(new Command(Labels.OK, Command.OK, 1));
        box.addCommand(new Command("Hủy", Command.CANCEL, 1));
        box.setCommandListener(new CommandHandler(this, box));
        fullScreenEnabled = false;
        Display.getDisplay(this).setCurrent(box);
    }

    /**
     * Typed text from the chat box goes to the map's chat.
     */
    public void handleInput(String text) {
        if (text.length() > 0) {
            Service.getInstance().chat(text);
        }
    }

    /**
     * A bundled text resource, or "" when there is none.
     */
    public String loadText(String path) {
        try {
            InputStream in = getClass().getResourceAsStream("/" + path);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            int b;
            // Copies the resource byte by byte until read returns -1. A missing resource gives a
            // null stream, whose read throws, so the method returns "".
            while ((b = in.read()) != -1) {
                bytes.write(b);
            }
            in.close();
            return new String(bytes.toByteArray(), "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
        GameCanvas.running = false;
    }
}
