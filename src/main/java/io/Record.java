package io;

/**
 * Plain mutable holder pairing an integer id with name and title strings.
 */
public final class Record {

    public int id;
    public String name;
    public String title;
}
