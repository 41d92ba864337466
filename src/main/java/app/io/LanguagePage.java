package app.io;

/**
 * A page of the language pages: refreshing it makes it the page shown.
 */
final class LanguagePage {
    void refresh() {
        Config.shown = this;
    }

    void show() {
        refresh();
    }
}
