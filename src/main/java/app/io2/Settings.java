/*
 * Keeps static counters and one shared options object, and starts automatic upgrading. It copies
 * the options into a new AutoSmash, stores it on AutoManager, then hands it to AutoConfig.start.
 */
package app.io2;

import c.AutoSmash;

public final class Settings {

	public static int		size;
	public static long		total;
	public static boolean	enabled;
	/** The settings of Auto Đập Đồ. */
	public static UpgradeOptions instance = new UpgradeOptions();

	/**
	 * Starts Auto Đập Đồ with the settings.
	 */
	public static void startAutoUpgrade(UpgradeOptions options)
	{
		AutoSmash smash = new AutoSmash();
		smash.targetLevel = options.maxUpgrade;
		smash.useProtection = options.insurance;
		smash.advancedMode = options.careful;
		// Names differ here: weapon, yPhuc and jewelry feed the top-left, top-right and
		// bottom-left checks.
		smash.checkTopLeft = options.weapon;
		smash.checkTopRight = options.yPhuc;
		smash.checkBottomLeft = options.jewelry;
		c.AutoManager.autoSmash = smash;
		AutoConfig.start(smash);
	}

	public static void cinitclone()
	{
	}

	public static void clears()
	{
		// Resets only the three counters; instance keeps its current options.
		size = 0;
		total = 0;
		enabled = false;
	}

	static
	{
		Static.regClass(24);
		cinitclone();
	}
}
