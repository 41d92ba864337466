package app;

import app.io2.Encoder;

public final class PageLabels {

    public int page;
    public byte level;
    public Encoder span;                   // resolved span from the option templates

    public PageLabels() {
    }

    public PageLabels(int pageIdx, int pageOption) {
        this.page = pageOption;
        // The span's own id field is the kind code tested in label and rangeLabel. An index
        // outside Encoder.templates throws.
        span = Encoder.templates[pageIdx];
    }



    // Formats a value in hundredths as a decimal string, dropping trailing zeros.
    private static String formatPage(int a) {
        String b;

        // Example: 1200 gives "12", 1250 gives "12.5" and 1205 gives "12.05".
        if (a % 100 == 0) {
            b = String.valueOf(a / 100);
        } else if (a % 10 == 0) {
            b = (a / 100) + "." + (a % 100 / 10);
        } else {
            b = (a / 100) + "." + (a % 100 / 10) + (a % 10);
        }
        return b;
    }



    public final String label() {
        String l;

        // Only kind 9 stores the page in hundredths, so only it goes through formatPage.
        if (span.id == 9) {
            String pageStr = formatPage(page);
            l = Labels.join(span.label, "#", pageStr);
        } else {
            l = Labels.join(span.label, "#", String.valueOf(page));
        }
        return l;
    }

    // Label followed by the covered range; the range width depends on the span kind.
    public final String rangeLabel() {
        int a = page;
        String l;
        int c;

        // The range is inclusive and ends at page. These kinds cover 50 values, so page 100 gives
        // "(51-100)". The later branches cover 10, 5 and 3 values.
        if (span.id == 0 || span.id == 1 || span.id == 21 || span.id == 22 || span.id == 23 || span.id == 24 || span.id == 25 || span.id == 26) {
            c = a - 49;
            l = Labels.join(span.label, "#", String.valueOf(a)) + " (" + c + "-" + a + ")";
        } else if (span.id == 6 || span.id == 7 || span.id == 8 || span.id == 9 || span.id == 19) {
            c = a - 9;
            l = Labels.join(span.label, "#", String.valueOf(a)) + " (" + c + "-" + a + ")";
        } else if (span.id == 2 || span.id == 3 || span.id == 4 || span.id == 5 || span.id == 10 ||
                span.id == 11 || span.id == 12 || span.id == 13 || span.id == 14 || span.id == 15 ||
                span.id == 17 || span.id == 18 || span.id == 20) {
            c = a - 4;
            l = Labels.join(span.label, "#", String.valueOf(a)) + " (" + c + "-" + a + ")";
        } else if (span.id == 16) {
            c = a - 2;
            l = Labels.join(span.label, "#", String.valueOf(a)) + " (" + c + "-" + a + ")";
        } else {
            if (span.id == 9) {
                String pageStr = formatPage(a);
                l = Labels.join(span.label, "#", pageStr);
            } else {
                l = Labels.join(span.label, "#", String.valueOf(a));
            }
        }
        return l;
    }
}
