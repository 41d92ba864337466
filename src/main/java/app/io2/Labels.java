/*
 * Holds the text "OK" as one shared constant for labels to use.
 */
package app.io2;

public final class Labels {
    public static final String OK = "OK";
}
