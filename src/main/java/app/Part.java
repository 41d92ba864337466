/*
 * Holds one item option: a value and the Encoder template it belongs to. The option is shown as
 * text by putting the value where "#" appears in the template's label. describe gives only that
 * text. describeRange also appends, for some template ids, a range of values that ends at the
 * value itself. Both methods read template, so the Part must first be built with the two-argument
 * constructor.
 */
package app;

import app.io2.Encoder;

public final class Part {
	public int value = 0;
	public Encoder template = null;
	public byte flags = 0;
	
	public Part() {
	}
	
	public Part(int templateId, int value) {
		this.value = value;
		// templateId must be a valid index into Encoder.templates. The no-argument constructor
		// leaves template null, and describe then throws NullPointerException.
		this.template = Encoder.templates[templateId];
	}
	
	// Renders a value in hundredths as a decimal, e.g. 150 -> "1.5", 125 -> "1.25", 300 -> "3"
	private static String formatHundredths(int value) {
		if (value % 100 == 0) {
			return String.valueOf(value / 100);
		} else if (value % 10 == 0) {
			// When the last digit is zero, one decimal is enough: 230 gives 230/100 = 2 and
			// 230%100/10 = 3, so "2.3".
			return new StringBuffer().append(value / 100).append(".").append(value % 100 / 10).toString();
		} else {
			// The two decimal digits come from value%100/10 and value%10. For 105 these are 0 and
			// 5, so the result is "1.05".
			return new StringBuffer().append(value / 100).append(".").append(value % 100 / 10).append(value % 10).toString();
		}
	}
	
	public final String describe() {
		// For type 9 the value is read as hundredths, so 150 prints as 1.5.
		if (template.type == 9) {
			return Labels.format(template.label, "#", formatHundredths(value));
		} else {
			return Labels.format(template.label, "#", String.valueOf(value));
		}
	}
	
	// The width of the appended range depends on the template id
	public final String describeRange() {
		if (	template.id == 0 || template.id == 1 || template.id == 21 ||
			template.id == 22 || template.id == 23 || template.id == 24 || template.id == 25 || template.id == 26) {
			// These ids get a range 50 values wide: value 120 shows " (71-120)".
			return new StringBuffer().append(Labels.format(template.label, "#", String.valueOf(value))).append(" (").append(value - 50 + 1).append("-").append(value).append(")").toString();
		}
		if (template.id == 6 || template.id == 7 || template.id == 8 || template.id == 9 || template.id == 19) {
			// These ids are tested before the type-9 check, so they always print their value whole
			// and never in hundredths. Value 30 shows " (21-30)".
			return new StringBuffer().append(Labels.format(template.label, "#", String.valueOf(value))).append(" (").append(value - 10 + 1).append("-").append(value).append(")").toString();
		} else if (	template.id == 2 || template.id == 3 || template.id == 4 || template.id == 5 ||
			template.id == 10 || template.id == 11 || template.id == 12 || template.id == 13 ||
			template.id == 14 || template.id == 15 || template.id == 17 || template.id == 18 || template.id == 20) {
			return new StringBuffer().append(Labels.format(template.label, "#", String.valueOf(value))).append(" (").append(value - 5 + 1).append("-").append(value).append(")").toString();
		} else if (template.id == 16) {
			// Id 16 gets a range three values wide: value 12 shows " (10-12)".
			return new StringBuffer().append(Labels.format(template.label, "#", String.valueOf(value))).append(" (").append(value - 3 + 1).append("-").append(value).append(")").toString();
		} else if (template.type == 9) {
			// Ids not listed above get no range and the same text as describe.
			return Labels.format(template.label, "#", formatHundredths(value));
		} else {
			return Labels.format(template.label, "#", String.valueOf(value));
		}
	}
}
