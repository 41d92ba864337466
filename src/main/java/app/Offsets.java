package app;

import app.io.ByteStreamHolder;
import app.io2.Static;

public final class Offsets {
	static {
		Static.regClass(18);
		cinitclone();
	}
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
	public int width;
	public Segment pages = new Segment();
	public int last;

	public Offsets() {
		this.first = this.last = 0;
	}

	public static void load(final ByteStreamHolder stream) {
		// Any exception stops reading but keeps the entries already added, so segments can be left
		// partly filled.
		try {
			Offsets.segment1.clear();
			Offsets.segment2.clear();
			Offsets.segment3.clear();
			Offsets.segment4.clear();
			Offsets.segment5.clear();
			Offsets.segment6.clear();
			Offsets.segment7.clear();
			Offsets.segment8.clear();

			Offsets offset;
			short key;
			short width, i, nums;
			byte size;
			// This one count sizes the blocks for segment1, segment2 and segment3.
			final int min = stream.input.readUnsignedByte();

			for (int index = 0; index < min; index++) {
				size = stream.input.readByte();
				width = stream.input.readShort();
				i = stream.input.readShort();
				offset = new Offsets();
				// The map key is the first short, while the field width takes the second one.
				offset.width = i;
				
				// size counts shorts: two header shorts plus three per entry, so size 8 gives two
				// entries (at 0 and 3), and size 2 or any negative byte gives none.
				for (int index1 = 0; index1 < size - 2; index1 += 3) {
					key = stream.input.readShort();
					nums = stream.input.readShort();
					i = stream.input.readShort();

					final Offsets info = new Offsets();
					info.first = nums;
					info.last = i;
					offset.pages.add(key + "", info);
				}

				Offsets.segment1.add(width + "", offset);
			}

			for (int index = 0; index < min; index++) {
				size = stream.input.readByte();
				width = stream.input.readShort();
				i = stream.input.readShort();
				offset = new Offsets();
				offset.width = i;
				
				for (int index1 = 0; index1 < size - 2; index1 += 3) {
					key = stream.input.readShort();
					nums = stream.input.readShort();
					i = stream.input.readShort();

					final Offsets info = new Offsets();
					info.first = nums;
					info.last = i;
					offset.pages.add(key + "", info);
				}

				Offsets.segment2.add(width + "", offset);
			}

			for (int index = 0; index < min; index++) {
				size = stream.input.readByte();
				width = stream.input.readShort();
				i = stream.input.readShort();
				offset = new Offsets();
				offset.width = i;
				
				for (int index1 = 0; index1 < size - 2; index1 += 3) {
					key = stream.input.readShort();
					nums = stream.input.readShort();
					i = stream.input.readShort();

					final Offsets info = new Offsets();
					info.first = nums;
					info.last = i;
					offset.pages.add(key + "", info);
				}

				Offsets.segment3.add(width + "", offset);
			}

			final int max = stream.input.readUnsignedByte();
			// max counts shorts, two per entry, so max 6 reads three pairs, and an odd max 5 also
			// reads three.
			for (int i1 = 0; i1 < max; i1 += 2) {
				width = stream.input.readShort();
				i = stream.input.readShort();
				offset = new Offsets();
				offset.width = i;
				
				Offsets.segment4.add(width + "", offset);
			}

			// This one count sizes the blocks for segment5, segment6 and segment7.
			final int size1 = stream.input.readUnsignedByte();

			for (int index = 0; index < size1; index++) {
				size = stream.input.readByte();
				width = stream.input.readShort();
				i = stream.input.readShort();
				offset = new Offsets();
				offset.width = i;
				
				for (int index1 = 0; index1 < size - 2; index1 += 3) {
					key = stream.input.readShort();
					nums = stream.input.readShort();
					i = stream.input.readShort();

					final Offsets info = new Offsets();
					info.first = nums;
					info.last = i;
					offset.pages.add(key + "", info);
				}

				Offsets.segment5.add(width + "", offset);
			}

			for (int index = 0; index < size1; index++) {
				size = stream.input.readByte();
				width = stream.input.readShort();
				i = stream.input.readShort();
				offset = new Offsets();
				offset.width = i;
				
				for (int index1 = 0; index1 < size - 2; index1 += 3) {
					key = stream.input.readShort();
					nums = stream.input.readShort();
					i = stream.input.readShort();

					final Offsets info = new Offsets();
					info.first = nums;
					info.last = i;
					offset.pages.add(key + "", info);
				}

				Offsets.segment6.add(width + "", offset);
			}

			for (int index = 0; index < size1; index++) {
				size = stream.input.readByte();
				width = stream.input.readShort();
				i = stream.input.readShort();
				offset = new Offsets();
				offset.width = i;
				
				for (int index1 = 0; index1 < size - 2; index1 += 3) {
					key = stream.input.readShort();
					nums = stream.input.readShort();
					i = stream.input.readShort();

					final Offsets info = new Offsets();
					info.first = nums;
					info.last = i;
					offset.pages.add(key + "", info);
				}

				Offsets.segment7.add(width + "", offset);
			}

			final byte form = stream.input.readByte();

			// form is a signed byte, so a stored value above 127 reads as negative and loads no
			// entries.
			for (int index = 0; index < form; index++) {
				width = stream.input.readShort();
				final int[][] nu = new int[6][];

				for (int j = 0; j < 6; j++) {
					// A negative count throws when the array is created, which ends the load
					// through the catch below.
					size = stream.input.readByte();
					nu[j] = new int[size];

					for (int k = 0; k < size; k++) {
						key = stream.input.readShort();
						nu[j][k] = key;
					}
				}

				Offsets.segment8.add(width + "", nu);
			}
		} catch (final Exception e) {
			// malformed or truncated data is silently ignored
		}
	}

	/**
	 * After this, load fails on its first clear and returns with nothing read, until cinitclone
	 * creates the segments again.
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
