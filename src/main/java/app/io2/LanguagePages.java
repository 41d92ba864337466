package app.io2;

/**
 * The pages of text in the default language and in the chosen one (the "indLanguage" setting).
 * update() has the canvas drawn again, so a page reset shows.
 */
public final class LanguagePages {
    public static Pages pages = new Pages();
    public static Pages localizedPages = new Pages();

    public static void update() {
        if (GameCanvas.instance != null) {
            GameCanvas.instance.repaint();
        }
    }
}
