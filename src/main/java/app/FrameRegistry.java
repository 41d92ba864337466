/*
 * Keeps a static list of Item frames with a shared cursor, finds frames by template id, lists them
 * as numbered text lines and sends help text. The static block fills the list before any method
 * runs, and cinitclone replaces it with an empty one.
 */
package app;

import app.io2.Item;
import app.io2.Static;

public final class FrameRegistry {

	/**
	 * Holds Item elements; every method here casts each element to Item.
	 */
	private static ObjectVector frames;
	public static int cursor;

	static {
		Static.regClass(74);
		cinitclone();
	}

	public FrameRegistry() {
	}

	public static Item findFrame(short templateId) {
		// The first frame with a matching template id wins; null when none matches.
		for (int i = 0; i < frames.size(); i++) {
			Item frame = (Item) frames.elementAt(i);
			if (frame.template.id == templateId) {
				return frame;
			}
		}
		return null;
	}

	public static ObjectVector buildList() {
		ObjectVector lines = new ObjectVector();
		Item frame;
		for (int i = 0; i < frames.size(); i++) {
			frame = (Item) frames.elementAt(i);
			// Numbering starts at 0, so the first line reads "0. <name> id <itemId>".
			lines.addElement((i) + ". "+  frame.template.name + " id " + frame.itemId);
			int count = frame.count;
		}
		return lines;
	}

	public static void notifyFrames(String text) {
		Item frame;
		for (int i = 0; i < frames.size(); ++i) {
			frame = (Item) frames.elementAt(i);
			if (Templates.find(frame.template.id) != null) {
				int count = frame.count;
			}
		}
	}

	/**
	 * Walks the cursor once around all frames; always yields an empty string.
	 */
	public static String getText() {
		if (frames.size() == 0) {
			return "";
		}
		Item frame;
		// The starting value -1 lands here, so with 3 frames the cursor resets to 0, then steps to
		// 1, 2 and back to 0, where the loop stops.
		if (cursor >= frames.size() || cursor < 0) {
			cursor = 0;
		}
		int current = cursor;
		do {
			cursor = (cursor + 1) % frames.size();
			frame = (Item) frames.elementAt(cursor);
			int count = frame.count;
		} while (current != cursor);

		return "";
	}

	/**
	 * Sends the help lines to the given user.
	 */
	public static void notifyHelp(String name) {
		// The first line is sent only when some frame has a positive count; the second is always
		// sent.
		if (hasFrames()) {
			chat.sendText(name, "- Để bán hàng chat sell hoặc giao dịch");
		}
		chat.sendText(name, "- Để Donate chat donate. Thank");
	}

	public static boolean hasFrames() {
		for (int i = 0; i < frames.size(); ++i) {
			if (((Item) frames.elementAt(i)).count > 0) {
				return true;
			}
		}
		return false;
	}

	public static void clears() {
		frames = null;
		cursor = 0;
	}

	/**
	 * Resets the static state.
	 */
	public static void cinitclone() {
		frames = new ObjectVector();
		// Because -1 is out of range, the first getText call resets the cursor to 0.
		cursor = -1;
	}
}
