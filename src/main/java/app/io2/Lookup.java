/*
 * Exposes an Entry array and an int count as public mutable fields.
 */
package app.io2;

public final class Lookup {
    public Entry[] entries;
    public int count;
}
