/*
 * Counts load calls in a static counter; after enough calls each one hides shown content and
 * refreshes a page, and clears restarts the count.
 */
package app.io;

import app.io2.Static;

public final class LanguageIndex extends BaseLoader {

    public static int count;

    static {
        Static.regClass(29);
        cinitclone();
    }

    @Override
    public final void load() {
        // Post-increment compares the old value, so refreshing starts on the seventh call.
        if (count++ > 5) {
            // Zero or below refreshes defaultPage, otherwise otherPage.
            if (LanguageTable.indexOf("indLanguage") <= 0) {
                Config.hideShown();
                Config.defaultPage.refresh();
            } else {
                Config.hideShown();
                Config.otherPage.refresh();
            }
        }
    }

    public static void cinitclone() {}

    public static void clears() {
        count = 0;
    }

}
