/*
 * Holds a titled string grid, its sizes, and its key and value column indexes.
 */
package app.io;

public final class Table {
  public String[][] rows;
  public int keyColumn;
  public int valueColumn;
  public String title;
  public int rowCount;
  public int columnCount;
}
