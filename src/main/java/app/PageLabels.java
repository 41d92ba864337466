package app;

public final class PageLabels {

    public int page;
    public byte level;
    public Span span;                      // resolved span from Offsets table

    public PageLabels() {
    }

    public PageLabels(int pageIdx, int pageOption) {
        this.page = pageOption;
        // The span's own page field is the kind code tested in label and rangeLabel. An index
        // outside Offsets.table throws.
        span = Offsets.table[pageIdx];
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
        if (span.page == 9) {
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
        if (span.page == 0 || span.page == 1 || span.page == 21 || span.page == 22 || span.page == 23 || span.page == 24 || span.page == 25 || span.page == 26) {
            c = a - 49;
            l = Labels.join(span.label, "#", String.valueOf(a)) + " (" + c + "-" + a + ")";
        } else if (span.page == 6 || span.page == 7 || span.page == 8 || span.page == 9 || span.page == 19) {
            c = a - 9;
            l = Labels.join(span.label, "#", String.valueOf(a)) + " (" + c + "-" + a + ")";
        } else if (span.page == 2 || span.page == 3 || span.page == 4 || span.page == 5 || span.page == 10 ||
                span.page == 11 || span.page == 12 || span.page == 13 || span.page == 14 || span.page == 15 ||
                span.page == 17 || span.page == 18 || span.page == 20) {
            c = a - 4;
            l = Labels.join(span.label, "#", String.valueOf(a)) + " (" + c + "-" + a + ")";
        } else if (span.page == 16) {
            c = a - 2;
            l = Labels.join(span.label, "#", String.valueOf(a)) + " (" + c + "-" + a + ")";
        } else {
            if (span.page == 9) {
                String pageStr = formatPage(a);
                l = Labels.join(span.label, "#", pageStr);
            } else {
                l = Labels.join(span.label, "#", String.valueOf(a));
            }
        }
        return l;
    }
}
