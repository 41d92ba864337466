/*
 * Decodes a byte stream into eight shared static Segment tables, each keyed by the decimal text of
 * a short. load clears every table, then reads in a fixed order: three passes of grouped records
 * sized by one count into segment1 to segment3, a pair list into segment4, three more passes sized
 * by a second count into segment5 to segment7, and finally six-row short arrays into segment8.
 * Grouped records become Offsets objects carrying value and a children Segment of Offsets that
 * hold first and last. cinitclone creates the tables and clears drops them, so the tables must
 * exist before load runs.
 */
package app;

import app.io.ByteStreamHolder;
import app.io2.Static;

public final class Offsets {
	static {
		Static.regClass(18);
		// The segment fields below have no initializers, so the objects assigned here are not
		// overwritten when the class finishes initializing.
		cinitclone();
	}
	/**
	 * Must run again after clears, because load calls clear on every table and would otherwise
	 * fail at once.
	 */
	public static void cinitclone() {
		segment1 = new Segment();
		segment2 = new Segment();
		segment3 = new Segment();
		segment4 = new Segment();
		segment5 = new Segment();
		segment6 = new Segment();
		segment7 = new Segment();
		segment8 = new Segment();
	}

	// init
	public static Segment segment1;
	public static Segment segment2;
	public static Segment segment3;
	private static Segment segment4;
	public static Segment segment5;
	public static Segment segment6;
	public static Segment segment7;
	public static Segment segment8;

	// offsets
	public int first;
	/**
	 * Set from the second header short for group and pair entries; child entries keep zero here.
	 */
	public int value;
	/**
	 * Filled only for group entries, keyed by each child's first short as text; pair and child
	 * entries leave it empty.
	 */
	public Segment children = new Segment();
	/**
	 * Child entries store their third short here and their second short in first.
	 */
	public int last;

	public Offsets() {
		this.first = this.last = 0;
	}

	public static void load(final ByteStreamHolder stream) {
		try {
			// Clearing first means a load that fails partway keeps only the entries read before
			// the failure.
			Offsets.segment1.clear();
			Offsets.segment2.clear();
			Offsets.segment3.clear();
			Offsets.segment4.clear();
			Offsets.segment5.clear();
			Offsets.segment6.clear();
			Offsets.segment7.clear();
			Offsets.segment8.clear();

			Offsets entry;
			short childKey;
			short key, value, first;
			byte length;
			// Read unsigned, so it ranges from 0 to 255, and the same count drives all three
			// passes, so the segment1 to segment3 records must sit back to back in the stream.
			final int groupCount = stream.input.readUnsignedByte();

			for (int index = 0; index < groupCount; index++) {
				length = stream.input.readByte();
				// The key is stored as text, so a short of -5 becomes the key "-5".
				key = stream.input.readShort();
				value = stream.input.readShort();
				entry = new Offsets();
				// The map key is the first short, while the value field takes the second one.
				entry.value = value;
				
				// length counts shorts: two header shorts plus three per entry, so length 8 gives
				// two entries (at 0 and 3), and length 2 or any negative byte gives none.
				for (int j = 0; j < length - 2; j += 3) {
					childKey = stream.input.readShort();
					first = stream.input.readShort();
					// value is reused for the child's third short; the header value was already
					// copied into entry, so nothing is lost.
					value = stream.input.readShort();

					final Offsets child = new Offsets();
					child.first = first;
					child.last = value;
					entry.children.add(childKey + "", child);
				}

				Offsets.segment1.add(key + "", entry);
			}

			for (int index = 0; index < groupCount; index++) {
				length = stream.input.readByte();
				key = stream.input.readShort();
				value = stream.input.readShort();
				entry = new Offsets();
				entry.value = value;
				
				for (int j = 0; j < length - 2; j += 3) {
					childKey = stream.input.readShort();
					first = stream.input.readShort();
					value = stream.input.readShort();

					final Offsets child = new Offsets();
					child.first = first;
					child.last = value;
					entry.children.add(childKey + "", child);
				}

				Offsets.segment2.add(key + "", entry);
			}

			for (int index = 0; index < groupCount; index++) {
				length = stream.input.readByte();
				key = stream.input.readShort();
				value = stream.input.readShort();
				entry = new Offsets();
				entry.value = value;
				
				for (int j = 0; j < length - 2; j += 3) {
					childKey = stream.input.readShort();
					first = stream.input.readShort();
					value = stream.input.readShort();

					final Offsets child = new Offsets();
					child.first = first;
					child.last = value;
					entry.children.add(childKey + "", child);
				}

				Offsets.segment3.add(key + "", entry);
			}

			final int pairCount = stream.input.readUnsignedByte();
			// pairCount counts shorts, two per entry, so pairCount 6 reads three pairs, and an odd
			// pairCount 5 also reads three.
			for (int index = 0; index < pairCount; index += 2) {
				// Pair entries have no length byte and no children, only a key and a value.
				key = stream.input.readShort();
				value = stream.input.readShort();
				entry = new Offsets();
				entry.value = value;
				
				Offsets.segment4.add(key + "", entry);
			}

			// Read unsigned like groupCount and shared by the three passes for segment5 to
			// segment7.
			final int secondGroupCount = stream.input.readUnsignedByte();

			for (int index = 0; index < secondGroupCount; index++) {
				length = stream.input.readByte();
				key = stream.input.readShort();
				value = stream.input.readShort();
				entry = new Offsets();
				entry.value = value;
				
				for (int j = 0; j < length - 2; j += 3) {
					childKey = stream.input.readShort();
					first = stream.input.readShort();
					value = stream.input.readShort();

					final Offsets child = new Offsets();
					child.first = first;
					child.last = value;
					entry.children.add(childKey + "", child);
				}

				Offsets.segment5.add(key + "", entry);
			}

			for (int index = 0; index < secondGroupCount; index++) {
				length = stream.input.readByte();
				key = stream.input.readShort();
				value = stream.input.readShort();
				entry = new Offsets();
				entry.value = value;
				
				for (int j = 0; j < length - 2; j += 3) {
					childKey = stream.input.readShort();
					first = stream.input.readShort();
					value = stream.input.readShort();

					final Offsets child = new Offsets();
					child.first = first;
					child.last = value;
					entry.children.add(childKey + "", child);
				}

				Offsets.segment6.add(key + "", entry);
			}

			for (int index = 0; index < secondGroupCount; index++) {
				length = stream.input.readByte();
				key = stream.input.readShort();
				value = stream.input.readShort();
				entry = new Offsets();
				entry.value = value;
				
				for (int j = 0; j < length - 2; j += 3) {
					childKey = stream.input.readShort();
					first = stream.input.readShort();
					value = stream.input.readShort();

					final Offsets child = new Offsets();
					child.first = first;
					child.last = value;
					entry.children.add(childKey + "", child);
				}

				Offsets.segment7.add(key + "", entry);
			}

			final byte arrayCount = stream.input.readByte();

			// arrayCount is a signed byte, so a stored value above 127 reads as negative and loads
			// no entries.
			for (int index = 0; index < arrayCount; index++) {
				key = stream.input.readShort();
				// Every entry has exactly six rows, each with its own length byte.
				final int[][] rows = new int[6][];

				for (int j = 0; j < 6; j++) {
					// A negative length byte makes the array allocation throw, which ends the
					// whole load through the catch while keeping entries already added.
					length = stream.input.readByte();
					rows[j] = new int[length];

					for (int k = 0; k < length; k++) {
						// readShort yields a signed value, so a stored 0xFFFF lands in the int row
						// as -1.
						rows[j][k] = stream.input.readShort();
					}
				}

				Offsets.segment8.add(key + "", rows);
			}
		} catch (final Exception e) {
			// malformed or truncated data is silently ignored
		}
	}

	/**
	 * After this, load throws on its first clear call and the catch swallows it, so nothing loads
	 * until cinitclone runs again.
	 */
	public static void clears() {
		Offsets.segment1 = null;
		Offsets.segment2 = null;
		Offsets.segment3 = null;
		Offsets.segment4 = null;
		Offsets.segment5 = null;
		Offsets.segment6 = null;
		Offsets.segment7 = null;
		Offsets.segment8 = null;
	}
}
