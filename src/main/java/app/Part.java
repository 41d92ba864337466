package app;

public final class Part {
	public int value = 0;
	public Cursor pos = null;
	public byte flags = 0;
	
	public Part() {
	}
	
	public Part(int idx, int value) {
		this.value = value;
		// idx must be a valid index into CursorRegistry.cursors. The no-argument constructor
		// leaves pos null, and describe then throws NullPointerException.
		this.pos = CursorRegistry.cursors[idx];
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
		if (pos.valueType == 9) {
			return Labels.format(pos.name, "#", formatVersion(value));
		} else {
			return Labels.format(pos.name, "#", String.valueOf(value));
		}
	}
	
	// The width of the appended range depends on the cursor kind
	public final String describeRange() {
		if (	pos.kind == 0 || pos.kind == 1 || pos.kind == 21 ||
			pos.kind == 22 || pos.kind == 23 || pos.kind == 24 || pos.kind == 25 || pos.kind == 26) {
			// The range is inclusive, ends at value and is 50 wide, so value 100 gives "(51-100)".
			return new StringBuffer().append(Labels.format(pos.name, "#", String.valueOf(value))).append(" (").append(value - 50 + 1).append("-").append(value).append(")").toString();
		}
		if (pos.kind == 6 || pos.kind == 7 || pos.kind == 8 || pos.kind == 9 || pos.kind == 19) {
			return new StringBuffer().append(Labels.format(pos.name, "#", String.valueOf(value))).append(" (").append(value - 10 + 1).append("-").append(value).append(")").toString();
		} else if (	pos.kind == 2 || pos.kind == 3 || pos.kind == 4 || pos.kind == 5 ||
			pos.kind == 10 || pos.kind == 11 || pos.kind == 12 || pos.kind == 13 ||
			pos.kind == 14 || pos.kind == 15 || pos.kind == 17 || pos.kind == 18 || pos.kind == 20) {
			return new StringBuffer().append(Labels.format(pos.name, "#", String.valueOf(value))).append(" (").append(value - 5 + 1).append("-").append(value).append(")").toString();
		} else if (pos.kind == 16) {
			return new StringBuffer().append(Labels.format(pos.name, "#", String.valueOf(value))).append(" (").append(value - 3 + 1).append("-").append(value).append(")").toString();
		} else if (pos.valueType == 9) {
			return Labels.format(pos.name, "#", formatVersion(value));
		} else {
			return Labels.format(pos.name, "#", String.valueOf(value));
		}
	}
}
