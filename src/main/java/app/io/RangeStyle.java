/*
 * Six stateless shared constants, told apart only by identity. The private constructor stops code
 * outside this class from making more, so compare them with ==.
 */
package app.io;

/**
 * The style of a level range.
 */
public final class RangeStyle {
    public static final RangeStyle STYLE_0_9 = new RangeStyle();
    public static final RangeStyle STYLE_10_19 = new RangeStyle();
    public static final RangeStyle STYLE_20_29 = new RangeStyle();
    public static final RangeStyle STYLE_30_39 = new RangeStyle();
    public static final RangeStyle STYLE_40_49 = new RangeStyle();
    public static final RangeStyle STYLE_50_UP = new RangeStyle();

    private RangeStyle() {
    }
}
