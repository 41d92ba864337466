package app;

import app.io2.Encoder;

public final class PageLabels {

    public int value;
    public byte level;
    public Encoder template;               // resolved from the option templates

    public PageLabels() {
    }

    public PageLabels(int templateId, int value) {
        this.value = value;
        // The template's own id field is the kind code tested in label and rangeLabel. An index
        // outside Encoder.templates throws.
        template = Encoder.templates[templateId];
    }



    // Formats a value in hundredths as a decimal string, dropping trailing zeros.
    private static String formatHundredths(int value) {
        String text;

        // Example: 1200 gives "12", 1250 gives "12.5" and 1205 gives "12.05".
        if (value % 100 == 0) {
            text = String.valueOf(value / 100);
        } else if (value % 10 == 0) {
            text = (value / 100) + "." + (value % 100 / 10);
        } else {
            text = (value / 100) + "." + (value % 100 / 10) + (value % 10);
        }
        return text;
    }



    public final String label() {
        String text;

        // Only kind 9 stores the value in hundredths, so only it goes through formatHundredths.
        if (template.id == 9) {
            String formatted = formatHundredths(value);
            text = Labels.join(template.label, "#", formatted);
        } else {
            text = Labels.join(template.label, "#", String.valueOf(value));
        }
        return text;
    }

    // Label followed by the covered range; the range width depends on the template kind.
    public final String rangeLabel() {
        int high = value;
        String text;
        int low;

        // The range is inclusive and ends at the value. These kinds cover 50 values, so value 100
        // gives "(51-100)". The later branches cover 10, 5 and 3 values.
        if (template.id == 0 || template.id == 1 || template.id == 21 || template.id == 22 || template.id == 23 || template.id == 24 || template.id == 25 || template.id == 26) {
            low = high - 49;
            text = Labels.join(template.label, "#", String.valueOf(high)) + " (" + low + "-" + high + ")";
        } else if (template.id == 6 || template.id == 7 || template.id == 8 || template.id == 9 || template.id == 19) {
            low = high - 9;
            text = Labels.join(template.label, "#", String.valueOf(high)) + " (" + low + "-" + high + ")";
        } else if (template.id == 2 || template.id == 3 || template.id == 4 || template.id == 5 || template.id == 10 ||
                template.id == 11 || template.id == 12 || template.id == 13 || template.id == 14 || template.id == 15 ||
                template.id == 17 || template.id == 18 || template.id == 20) {
            low = high - 4;
            text = Labels.join(template.label, "#", String.valueOf(high)) + " (" + low + "-" + high + ")";
        } else if (template.id == 16) {
            low = high - 2;
            text = Labels.join(template.label, "#", String.valueOf(high)) + " (" + low + "-" + high + ")";
        } else {
            if (template.id == 9) {
                String formatted = formatHundredths(high);
                text = Labels.join(template.label, "#", formatted);
            } else {
                text = Labels.join(template.label, "#", String.valueOf(high));
            }
        }
        return text;
    }
}
