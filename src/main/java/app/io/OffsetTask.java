package app.io;

public final class OffsetTask extends Task {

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

		if (Settings.getInt("indLanguage") <= 0) {
			Indicators.refresh();
			Indicators.defaultIndicator.show();
		} else {
			Indicators.refresh();
			Indicators.languageIndicator.show();
		}
	}

	public static void clears() {
		count = 0;
	}
}
