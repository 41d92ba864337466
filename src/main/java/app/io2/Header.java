/*
 * Holds an identified, named range given by start and end; only start has a public setter after
 * construction.
 */
package app.io2;

public final class Header {
  private String name;
  int id;

  int start;
  int end;

    public Header(int id, String name,
                  int start,
                  int end) {
      this.id = id;
      this.name = name;
      this.start = start;
      this.end = end;
  }

    public final void setStart(final int start) {
        this.start = start;
    }

}
