package app.io2;

public final class CursorTask extends AutoBase {
    public static int calls;
    static {Static.regClass(29); cinitclone();}
    @Override
    public final void update() {
        // Skip the first few calls before refreshing the screen
        if (CursorTask.calls++ > 5) {
            // Runs from the seventh call on, since calls is compared before incrementing;
            // positive indLanguage selects localized pages.
            if (Preferences.readInt("indLanguage") <= 0) {
                LanguagePages.update();
                LanguagePages.pages.reset();
            } else {
                LanguagePages.update();
                LanguagePages.localizedPages.reset();
            }
        }
    }
    public static void cinitclone() {}
    public static void clears() {
        // Restarts the six-call skip.
        CursorTask.calls = 0;
    }
}
