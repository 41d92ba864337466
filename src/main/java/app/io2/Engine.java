package app.io2;

/**
 * Loads a named entry by showing it on the screen.
 */
final class Engine {
    private static final Engine engine = new Engine();

    static Engine current() {
        return engine;
    }

    void load(String name) {
        GameScreen.showMessage(name);
    }
}
