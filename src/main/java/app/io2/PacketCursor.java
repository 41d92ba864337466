/*
 * Holds six public mutable int fields with no behaviour, and its constructors set only cursor1 and
 * cursor4.
 */
package app.io2;

public final class PacketCursor {
   public int cursor3;
   public int cursor2;
   public int cursor1;
   public int cursor4;
   public int cursor6 = 0;
   public int cursor5;

   public PacketCursor() {
      this.cursor1 = 0;
      this.cursor4 = 0;
   }

   /**
    * The offset goes into cursor1, and the other fields stay zero.
    */
   public PacketCursor(int offset, int cursor4) {
      this.cursor1 = offset;
      this.cursor4 = cursor4;
   }
}
