package app.io;

/**
 * The texts of this package's labels: the text box's confirm command, the units a duration is
 * shown in, and what stands for a time that is not set.
 */
public final class Labels {
    public static final String CONFIRM = app.io2.Labels.OK;
    public static final String just = "v\u1eeba xong";
    public static final String months = "th\u00e1ng";
    public static final String weeks = "tu\u1ea7n";
    public static final String days = "ng\u00e0y";
    public static final String hours = "gi\u1edd";
    public static final String minutes = "ph\u00fat";
    public static final String placeholder = "-";
}
