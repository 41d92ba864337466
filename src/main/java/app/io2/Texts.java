package app.io2;

/**
 * The labels of a MenuBar: its header item, its corner button and its two closing items.
 */
public final class Texts {
    public static String headerText = "";
    public static String cornerText = "";
    public static String firstClosingText = "";
    public static String secondClosingText = "";
}
