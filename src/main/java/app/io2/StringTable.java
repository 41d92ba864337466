/*
 * Holds a titled string grid with its dimensions and two position values.
 */
package app.io2;

public final class StringTable {

    public int rowCount;
    public int columnCount;
    public String[][] data;
    public String title;

    public int index;
    public int offset;
}
