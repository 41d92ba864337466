package app.io;

/**
 * The texts of this package's labels: the text box's confirm command, the units a duration is
 * shown in, and what stands for a time that is not set.
 */
final class Labels {
    static final String CONFIRM = app.io2.Labels.OK;
    static final String just = "v\u1eeba xong";
    static final String months = "th\u00e1ng";
    static final String weeks = "tu\u1ea7n";
    static final String days = "ng\u00e0y";
    static final String hours = "gi\u1edd";
    static final String minutes = "ph\u00fat";
    static final String placeholder = "-";
}
