package app.io2;

public final class FieldTable {
   public FieldValues table;
   public int fieldCount;
   public PacketSection section;
   public boolean flag;
   public PacketBlock block;

   // Reads the value of the table entry selected by fieldCount.
   public final int getFieldCount() {
      // fieldCount must index into table.entries; otherwise this throws
      // ArrayIndexOutOfBoundsException.
      return this.table.entries[this.fieldCount].value;
   }
}
