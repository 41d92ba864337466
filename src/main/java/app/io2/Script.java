package app.io2;

/**
 * A background that plays over the screen from a chosen index.
 */
public interface Script {
    void seek(int index);

    void play(int x, int y, int width, int height);
}
