/*
 * Stays idle for its first updates, then refreshes indicators and shows the language indicator
 * when the stored indLanguage value is positive, otherwise the default one.
 */
package app.io;

import app.io2.AutoBase;
import app.io2.Rms;
import app.io2.Static;

public final class OffsetTask extends AutoBase {

	public static int count;

	static {
		Static.regClass(29);
		cinitclone();
	}

	public static void cinitclone() {
	}

	@Override
	public final void update() {
		// Nothing happens during the first few updates.
		if (count++ <= 5) {
			return;
		}

		if (Rms.loadInt("indLanguage") <= 0) {
			Indicators.refresh();
			Indicators.defaultIndicator.show();
		} else {
			Indicators.refresh();
			Indicators.languageIndicator.show();
		}
	}

	public static void clears() {
		// Restarts the idle delay.
		count = 0;
	}
}
