package app;

import app.io2.Encoder;

public final class Part {
	public int value = 0;
	public Encoder pos = null;
	public byte flags = 0;
	
	public Part() {
	}
	
	public Part(int idx, int value) {
		this.value = value;
		// idx must be a valid index into Encoder.templates. The no-argument constructor
		// leaves pos null, and describe then throws NullPointerException.
		this.pos = Encoder.templates[idx];
	}
	
	// Renders a value in hundredths as a decimal, e.g. 150 -> "1.5", 125 -> "1.25", 300 -> "3"
	private static String formatVersion(int value) {
		if (value % 100 == 0) {
			return String.valueOf(value / 100);
		} else if (value % 10 == 0) {
			return new StringBuffer().append(value / 100).append(".").append(value % 100 / 10).toString();
		} else {
			return new StringBuffer().append(value / 100).append(".").append(value % 100 / 10).append(value % 10).toString();
		}
	}
	
	public final String describe() {
		// For valueType 9 the value is read as hundredths, so 150 prints as 1.5.
		if (pos.type == 9) {
			return Labels.format(pos.label, "#", formatVersion(value));
		} else {
			return Labels.format(pos.label, "#", String.valueOf(value));
		}
	}
	
	// The width of the appended range depends on the cursor kind
	public final String describeRange() {
		if (	pos.id == 0 || pos.id == 1 || pos.id == 21 ||
			pos.id == 22 || pos.id == 23 || pos.id == 24 || pos.id == 25 || pos.id == 26) {
			// The range is inclusive, ends at value and is 50 wide, so value 100 gives "(51-100)".
			return new StringBuffer().append(Labels.format(pos.label, "#", String.valueOf(value))).append(" (").append(value - 50 + 1).append("-").append(value).append(")").toString();
		}
		if (pos.id == 6 || pos.id == 7 || pos.id == 8 || pos.id == 9 || pos.id == 19) {
			return new StringBuffer().append(Labels.format(pos.label, "#", String.valueOf(value))).append(" (").append(value - 10 + 1).append("-").append(value).append(")").toString();
		} else if (	pos.id == 2 || pos.id == 3 || pos.id == 4 || pos.id == 5 ||
			pos.id == 10 || pos.id == 11 || pos.id == 12 || pos.id == 13 ||
			pos.id == 14 || pos.id == 15 || pos.id == 17 || pos.id == 18 || pos.id == 20) {
			return new StringBuffer().append(Labels.format(pos.label, "#", String.valueOf(value))).append(" (").append(value - 5 + 1).append("-").append(value).append(")").toString();
		} else if (pos.id == 16) {
			return new StringBuffer().append(Labels.format(pos.label, "#", String.valueOf(value))).append(" (").append(value - 3 + 1).append("-").append(value).append(")").toString();
		} else if (pos.type == 9) {
			return Labels.format(pos.label, "#", formatVersion(value));
		} else {
			return Labels.format(pos.label, "#", String.valueOf(value));
		}
	}
}
