/*
 * Holds one segment's start, length, count, flag and offset string, plus a numeric code chosen
 * from its kind when constructed.
 */
package app.io;

public final class IoSegment {

	public int count;
	public String offset;
	public int code;
	public int start;
	public boolean flag;
	public int extra;
	public int length;

	/**
	 * The kind itself is not stored, only its code; kinds 0 to 6 each give a distinct code.
	 */
	public IoSegment(int kind,
			int start, int length, String offset, int count, boolean flag) {
		// Selects the code for the given segment kind; other kinds leave it at 0
		switch (kind) {
		case 0:
			code = 647;
			break;
		case 1:
			code = 1182;
			break;
		case 2:
			code = 1181;
			break;
		case 3:
			code = 643;
			break;
		case 4:
			code = 645;
			break;
		case 5:
			code = 676;
			break;
		case 6:
			code = 1119;
			break;
		}
		this.start = start;
		this.length = length;
		this.offset = offset;
		this.count = count;
		this.flag = flag;
	}
}
