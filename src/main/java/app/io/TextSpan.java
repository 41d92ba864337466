/*
 * A mutable span record in which only label is set, to empty, so label is not null when an
 * instance is created.
 */
package app.io;

public final class TextSpan {

   public int start;
   public int length;
   public int count;
   public String label;
   public Table table;

   public TextSpan() {
      this.label = "";
   }
}
