/*
 * Holds the bot's shared static settings and dispatches its menu actions. perform(int) takes one
 * action id: some ids open a menu, list or settings form, and others flip or save a setting. The
 * settings menu built for id 11 gives each entry an id. The input dialogs opened for ids 8, 9 and
 * 22 confirm with ids 18, 10 and 23, which come back into perform to read the typed text.
 * cinitclone() sets the static state and clears() wipes it, so containsKeyword needs cinitclone to
 * have run since the last clears().
 */
package app.io;

import javax.microedition.lcdui.Display;
import app.io2.Char;
import app.io2.GameCanvas;
import app.io2.GameMidlet;
import app.io2.GameScreen;
import app.io2.InstallForm;
import app.io2.MyVector;
import app.io2.Rms;
import app.io2.Skill;
import app.io2.Static;
import b.FlipSetupForm;
import c.GroupFilter;

public final class BotCommands {
	/**
	 * Starts at 100 ms, is shown in the menu's "Tốc độ mở all" label and is set by action 10.
	 */
	public static long itemUseDelay;
	public static int counter;
	/**
	 * Lowercase substrings tested by containsKeyword; cinitclone leaves the list empty and
	 * clears() sets it to null.
	 */
	private static MyVector keywords;

	static {
		Static.regClass(19);
		cinitclone();
	}

	/**
	 * Runs from the static initializer and puts the fields back to their starting values.
	 */
	public static void cinitclone() {
		itemUseDelay =
			100L;
		keywords =
			new MyVector();
		counter =
			0;
	}

	/**
	 * Maps a level to a ten-wide band: 35 gives STYLE_30_39, and 50 or more gives STYLE_50_UP.
	 * Negative levels match no band and also get STYLE_50_UP.
	 */
	public static RangeStyle getStyle(
					int level) {
		RangeStyle style;
		if ((level >= 0) && (level < 10)) {
			style = RangeStyle.STYLE_0_9;
		} else if ((level >= 10) && (level < 20)) {
			style = RangeStyle.STYLE_10_19;
		} else if ((level >= 20) && (level < 30)) {
			style = RangeStyle.STYLE_20_29;
		} else if ((level >= 30) && (level < 40)) {
			style = RangeStyle.STYLE_30_39;
		} else if ((level >= 40) && (level < 50)) {
			style = RangeStyle.STYLE_40_49;
		} else {
			style = RangeStyle.STYLE_50_UP;
		}
		return style;
	}

	public static void sleep(
			long millis) {
		// An interrupted or failed sleep is swallowed, so the caller goes on as if the full delay
		// had passed.
		try {
			Thread.sleep(millis);
		} catch (final Exception exception) {
		}
	}

	public static void showDialog(
			final String text,
			final MenuCommand leftCommand,
			final MenuCommand rightCommand) {
		// The selection is reset before show so the new dialog does not keep the previous
		// highlight.
		GameCanvas.msgDialog.selectedIndex =
						0;
		// The middle command is always null, so the dialog offers only the left and right
		// commands.
		GameCanvas.msgDialog.show(
						text, leftCommand, null, rightCommand);
		GameCanvas.currentDialog =
						GameCanvas.msgDialog;
	}

	/**
	 * Only the text is lowercased, so a stored keyword with capitals never matches. An empty list
	 * returns false without reading the text.
	 */
	public static boolean containsKeyword(
			String text) {
		if (keywords.size() > 0) {
			for (int i = 0; i < keywords.size(); i++) {
				if (text.toLowerCase().indexOf(
						(String) keywords.elementAt(i)) != -1) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Saves 1 under the key when turning on and -1 when turning off, shows "Bật" or "Tắt" plus the
	 * label, and returns the new state for the caller to store.
	 */
	public static boolean toggle(
			final boolean currentlyOn,
			final String label, final String key) {
		if (currentlyOn) {
			Rms.saveInt(
							key, -1);
			GameScreen.showMessage(
											new StringBuffer("Tắt ").append(label).toString());
		} else {
			Rms.saveInt(
							key, 1);
			GameScreen.showMessage(
											new StringBuffer("Bật ").append(label).toString());
		}
		return !currentlyOn;
	}

	/**
	 * Tags are checked in the order VIP, V_VIP, S_VIP and only the first found is removed, with
	 * everything before it. "[VIP]Abc" gives "Abc" and "x[S_VIP]y" gives "y".
	 */
	public static String removeVipTag(
			String name) {
		if (name.indexOf("[VIP]") >= 0) {
			name = name.substring(name.indexOf("[VIP]") + "[VIP]".length());
		} else if (name.indexOf("[V_VIP]") >= 0) {
			name = name.substring(name.indexOf("[V_VIP]") + "[V_VIP]".length());
		} else if (name.indexOf("[S_VIP]") >= 0) {
			name = name.substring(name.indexOf("[S_VIP]") + "[S_VIP]".length());
		}
		return name;
	}

	/**
	 * Returns true for every id it knows, including 14 and 122, which break out of the switch.
	 * Unknown ids return false.
	 */
	public static boolean perform(
			final int action) {
		boolean reviveOn = false;
		boolean filterOn = false;
		boolean noticeMuted = false;
		int defaultCount = 0;
		boolean handled = false;
		switch (action) {
		case 4: {
			PkList.getInstance().show();
			return true;
		}
		case 5: {
			NoPkListScreen.getInstance().show();
			return true;
		}
		case 6: {
			BlockListScreen.getInstance().showBlockList();
			return true;
		}
		case 7: {
			GroupFilter.getInstance().showGroupList();
			return true;
		}
		case 8: {
			GameCanvas.inputDialog.show(
							"Số lượng vp cần mở",
							new MenuCommand(
									"Đặt", 18),
							1);
			GameCanvas.inputDialog.textField.setText(
							"");
			return true;
		}
		case 9: {
			GameCanvas.inputDialog.show(
							"Tốc độ sử dụng vp(milis)",
							new MenuCommand(
									"Đặt", 10),
							1);
			GameCanvas.inputDialog.textField.setText(
							"");
			return true;
		}
		case 10: {
			try {
				// Unparsable text leaves the old delay in place, and no range check is applied.
				itemUseDelay = Long
						.parseLong(GameCanvas.inputDialog.textField.text);
			} catch (final Exception exception) {
			}
			GameCanvas.endDialog();
			return true;
		}
		case 11: {
			final MyVector commands = new MyVector();
			// The id 11000797 has no case in perform, so choosing this entry falls to default and
			// returns false here.
			commands.addElement(new MenuCommand(
					"DS BOT VX", 11000797));
			commands.addElement(new MenuCommand(
					"Cài Đặt NTGT", 25));
			commands.addElement(new MenuCommand(
					"Cài Đặt Danh Vọng", 16));
			commands.addElement(new MenuCommand(
					"Cài Đặt Kích Yên", 21));
			commands.addElement(new MenuCommand(
					"Cài Đặt Đập Đồ", 17));
			commands.addElement(new MenuCommand(
					"Cài Đặt-Linh",
					15));
			commands.addElement(new MenuCommand(
					"Cài Auto Sell",
					24));
			commands.addElement(new MenuCommand(
					"Cài Lật Hình", 26));
			commands.addElement(new MenuCommand(
					"Danh Sách PK", 4));
			commands.addElement(new MenuCommand(
					"Danh Sách Không PK", 5));
			commands.addElement(new MenuCommand(
					"Danh Sách Chặn Spam", 6));
			commands.addElement(new MenuCommand(
					"Danh Sách Lọc Nhóm", 7));
			// The labels for on/off settings and delays are built when the menu opens, so they
			// show the values of that moment.
			commands.addElement(new MenuCommand(
					new StringBuffer("Đánh nhanh: ").append(BotSettings.quickAttack ? "Bật" : "Tắt").toString(),
					122));
			commands.addElement(new MenuCommand(new StringBuffer("Thông Báo KTG: ").append(
					WorldChatNotice.muted ? "Tắt" : "Bật").toString(), 11000805));
			commands.addElement(new MenuCommand(new StringBuffer("HS Lượng: ").append(
					BotSettings.reviveWithGold ? "Bật" : "Tắt").toString(), 11000808));
			commands.addElement(new MenuCommand(new StringBuffer("Lọc Đồ: ").append(
					BotSettings.itemFilter ? "Bật" : "Tắt").toString(), 11000807));
			commands.addElement(new MenuCommand(new StringBuffer("Tốc độ mở all: ").append(
					itemUseDelay).append(
					"ms").toString(), 9));
			// the entries whose cases nothing else offers
			commands.addElement(new MenuCommand("Mở vp", 8));
			commands.addElement(new MenuCommand(new StringBuffer("Tốc độ next map: ").append(
					BotSettings.nextMapDelay).append("ms").toString(), 22));
			commands.addElement(new MenuCommand(new StringBuffer("Hiện tinh luyện: ").append(
					ItemInfo.showRefine ? "Bật" : "Tắt").toString(), 12));
			commands.addElement(new MenuCommand("Tùy chọn", 13));
			commands.addElement(new MenuCommand("Hướng dẫn", 19));
			GameCanvas.menu.open(
									commands);
			return true;
		}
		case 12: {
			ItemInfo.showRefine = toggle(ItemInfo.showRefine,
					"hiện tinh luyện đồ", "isShowTL");
			return true;
		}
		case 13: {
			Display.getDisplay(GameMidlet.instance).setCurrent(
							new OptionsForm());
			return true;
		}
		case 14: {
			break;
		}
		case 15: {
			final LinhSettingsForm screen = new LinhSettingsForm();
			Display.getDisplay(GameMidlet.instance).setCurrent(screen);
			return true;
		}
		case 16: {
			final FameSettingsForm screen = FameSettingsForm.getInstance();
			Display.getDisplay(GameMidlet.instance).setCurrent(screen);
			return true;
		}
		case 17: {
			final InstallForm screen = InstallForm.create();
			Display.getDisplay(GameMidlet.instance).setCurrent(screen);
			return true;
		}
		case 18: {
			int count;
			try {
				count = Integer.parseInt(GameCanvas.inputDialog.textField.text);
			} catch (final Exception exception) {
				// Unparsable text gives a count of 0.
				count = defaultCount;
			}
			GameCanvas.endDialog();
			// Opening items runs on its own thread so the UI thread is not held while items are
			// used.
			new Thread(new OpenItemsTask(
					GameScreen.getById(3),
					count)).start();
			return true;
		}
		case 19: {
			final String text = GameMidlet.instance.loadText(
							"x1/hd.txt");
			GameScreen.getInstance()
							.showInfo(
									"Hướng dẫn", text, false);
			return true;
		}
		case 21: {
			Display.getDisplay(GameMidlet.instance).setCurrent(
							new KichYenSettingsForm());
			return true;
		}
		case 22: {
			GameCanvas.inputDialog.show(
									"Tốc độ next map (millisecond)",
									new MenuCommand(
											"Đặt", 23),
									1);
			// Unlike actions 8 and 9, this dialog is prefilled with the current delay.
			GameCanvas.inputDialog.textField.setText(
							String.valueOf(BotSettings.nextMapDelay));
			return true;
		}
		case 23: {
			long current = BotSettings.nextMapDelay;
			long delay;
			try {
				delay = Long.parseLong(GameCanvas.inputDialog.textField.text);
			} catch (final NumberFormatException ex) {
				// Unparsable text keeps the current delay. Because of the check below, 0 or
				// negative input saves nothing.
				delay = current;
			}
			if (delay > 0L) {
				// The typed long is cast to int before it is stored and saved under "nmSleep".
				BotSettings.nextMapDelay =
						(int) delay;
				Rms.saveString(
						"nmSleep", String.valueOf(
								BotSettings.nextMapDelay));
			}
			GameCanvas.endDialog();
			return true;
		}
		case 24: {
			AutoSellSettings.show(new AutoSellSettings().form);
			return true;
		}
		case 25: {
			final NtgtSettingsForm screen = new NtgtSettingsForm();
			Display.getDisplay(GameMidlet.instance).setCurrent(
							screen);
			return true;
		}
		case 26: {
			final FlipSetupForm screen = FlipSetupForm.create();
			Display.getDisplay(GameMidlet.instance).setCurrent(
							screen);
			return true;
		}
		case 122: {
			// The flag flips first, and its new value picks which pass over the skills runs.
			boolean enabled = !BotSettings.quickAttack;
			BotSettings.quickAttack = enabled;
			if (enabled) {
				// quick attack on: shorten skill cooldowns
				for (int i = 0; i <
						GameScreen.charSlots.length; i++) {
					if (GameScreen.charSlots[i] != null) {
						final Char gameChar =
								GameScreen.charSlots[i].gameChar;
						if (gameChar !=
								null) {
							for (int j = 0; j < gameChar.skills.length; j++) {
								final Skill skill = gameChar.skills[j];
								// Only cooldowns under 3000 change. 2500 becomes 250 when this is
								// turned on and 2500 again when it is turned off, because the same
								// 3000 test picks the skills both ways.
								if ((skill != null) && (skill.coolDown < 3000)) {
									skill.coolDown /= 10;
								}
							}
						}
					}
				}
				break;
			}
			// quick attack off: restore skill cooldowns
			for (int k = 0; k < GameScreen.charSlots.length; k++) {
				if (GameScreen.charSlots[k] != null) {
					final Char gameChar = GameScreen.charSlots[k].gameChar;
					if (gameChar != null) {
						for (int l = 0; l < gameChar.skills.length; l++) {
							final Skill skill = gameChar.skills[l];
							if ((skill != null) && (skill.coolDown < 3000)) {
								// This restore only reverses the division if the skill list has
								// not changed since quick attack was turned on.
								skill.coolDown *= 10;
							}
						}
					}
				}
			}
			break;
		}
		case 11000805: {
			// Flips the muted flag: if it was false, noticeMuted becomes true; otherwise it stays
			// false. Nothing is saved to Rms.
			if (!WorldChatNotice.muted) {
				noticeMuted = true;
			}
			WorldChatNotice.muted = noticeMuted;
			return true;
		}
		case 11000807: {
			// Flips the filter the same way, then ItemFilter.update() runs in both branches so the
			// new state takes effect. The choice is not saved to Rms.
			if (!BotSettings.itemFilter) {
				filterOn = true;
			}
			BotSettings.itemFilter =
							filterOn;
			if (filterOn) {
				GameScreen.showMessage(
						"Bật Lọc Đồ");
				ItemFilter.update();
				return true;
			}
			GameScreen.showMessage("Tắt Lọc Đồ");
			ItemFilter.update();
			return true;
		}
		case 11000808: {
			// Unlike the item filter, this choice is saved under "chipHsl" as 1 or -1, the same
			// values toggle writes.
			if (!BotSettings.reviveWithGold) {
				reviveOn = true;
			}
			BotSettings.reviveWithGold = reviveOn;
			if (reviveOn) {
				Rms.saveInt("chipHsl", 1);
				GameScreen.showMessage("Bật hồi sinh bằng lượng");
				return true;
			}
			Rms.saveInt("chipHsl", -1);
			GameScreen.showMessage("Tắt hồi sinh bằng lượng");
			return true;
		}
		default:
			return handled;
		}
		return true;
	}

	/**
	 * Zeroes the delay and counter and drops the keyword list. A containsKeyword call before
	 * cinitclone runs again throws a NullPointerException.
	 */
	public static void clears() {
		itemUseDelay =
				0L;
		counter =
				0;
		keywords =
				null;
	}
}
