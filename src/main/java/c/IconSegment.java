package c;

/**
 * Class: IconSegment
 * Description: A plain data holder with public fields.
 */
public final class IconSegment {

    /**
     * The string value passed to the constructor.
     */
    public String offset;
    /**
     * The code chosen from the first constructor argument.
     */
    public int code;
    public int start;
    public int end;
    /**
     * Not set by the constructor.
     */
    public int index;

    public int size;
    public boolean enabled;


    /**
     * Creates a new <code>IconSegment</code>.
     *
     * @param kind selects the code; values outside 0 to 6 leave it at 0.
     * @param start the start value.
     * @param end the end value.
     * @param offset the offset value.
     * @param size the size value.
     * @param enabled the enabled flag.
     */
    public IconSegment(int kind, int start, int end, String offset,
                        int size, boolean enabled) {
        // Map the selector to its fixed code
        switch (kind) {

            // There is no default branch, so any other selector, including a negative one, keeps
            // the field's implicit zero, which no listed case produces.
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
        // Values are stored as given with no range check, so end may be below start and size need
        // not equal end minus start.
        this.start = start;
        this.end = end;
        // A null string is stored as null.
        this.offset = offset;
        this.size = size;

        this.enabled = enabled;
    }
}
