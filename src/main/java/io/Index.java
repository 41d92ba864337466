/*
 * Plain mutable holder with public fields for a count, a label and an entries array, and no
 * behavior.
 */
package io;

public final class Index {

    public int count;
    public String label;
    public Entry[] entries;
}
