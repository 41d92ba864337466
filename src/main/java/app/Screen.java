package app;

import app.io2.GameCanvas;

/**
 * The event's two commands (left: stay, right: go or leave), and whether the screen is free.
 */
final class Screen {
    static final ScreenCommand leftCommand = new ScreenCommand();
    static final ScreenCommand rightCommand = new ScreenCommand();

    static void execute(ScreenCommand command) {
        command.run();
    }

    static boolean isReady() {
        return !GameCanvas.menu.isOpen && GameCanvas.currentDialog == null;
    }
}
