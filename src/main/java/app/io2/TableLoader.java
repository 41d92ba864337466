/*
 * Parses one server message into eight static DataTables, each keyed by a short turned into a
 * decimal string. load clears them all, then reads groupCount grouped entries three times (first,
 * second, third tables), a run of key/value pairs, secondGroupCount grouped entries three times
 * (fourth, fifth, sixth) and finally keyed sets of six short arrays. Grouped entries are
 * TableLoader nodes whose children table holds TableLoader nodes. load needs cinitclone to have
 * run since the last clears, or the first clear throws and the catch leaves everything untouched.
 */
package app.io2;

import app.io.ByteStreamHolder;

public final class TableLoader {
   public static DataTable sixthEntries;
   public static DataTable fourthEntries;
   public static DataTable firstEntries;
   public static DataTable secondEntries;
   public static DataTable arrayEntries;
   public static DataTable fifthEntries;
   private static DataTable pairEntries;
   public static DataTable thirdEntries;
   /**
    * Child nodes get primary and secondary; grouped and pair entries get value; only grouped
    * entries fill children, so the other fields keep their zero or empty defaults.
    */
   public int primary;
   public int value;
   public DataTable children = new DataTable();
   public int secondary;

   public TableLoader() {
      primary = 0;
      secondary = 0;
   }

   // Read failures are swallowed; tables filled so far stay as they are.
   public static void load(ByteStreamHolder reader) {
      try {
         thirdEntries.clear();
         firstEntries.clear();
         secondEntries.clear();
         sixthEntries.clear();
         fourthEntries.clear();
         fifthEntries.clear();
         pairEntries.clear();
         arrayEntries.clear();
         // Read unsigned, so 0 to 255; the same count drives all three of the following grouped
         // sections, and the message must hold that many entries in each.
         int groupCount = reader.input.readUnsignedByte();

         for(int i = 0; i < groupCount; ++i) {
            // childCount is a signed byte counting shorts, not children: the loop runs while j <
            // childCount - 2, so counts 6, 7 and 8 each read two children, 9 reads three, and 2 or
            // less (negative included) reads none.
            byte childCount = reader.input.readByte();
            short key = reader.input.readShort();
            short entryValue = reader.input.readShort();
            TableLoader entry = new TableLoader();
            entry.value = entryValue;

            // each child takes three shorts: key, primary, secondary
            for(int j = 0; j < childCount - 2; j += 3) {
               short childKey = reader.input.readShort();
               short childPrimary = reader.input.readShort();
               short childSecondary = reader.input.readShort();
               TableLoader child = new TableLoader();
               child.primary = childPrimary;
               child.secondary = childSecondary;
               entry.children.put(String.valueOf(childKey), child);
            }

            // String.valueOf keeps the sign, so key -5 is stored under "-5".
            firstEntries.put(String.valueOf(key), entry);
         }

         // Same layout and count as the first section, read straight after it; only the target
         // table differs.
         for(int i = 0; i < groupCount; ++i) {
            byte childCount = reader.input.readByte();
            short key = reader.input.readShort();
            short entryValue = reader.input.readShort();
            TableLoader entry = new TableLoader();
            entry.value = entryValue;

            for(int j = 0; j < childCount - 2; j += 3) {
               short childKey = reader.input.readShort();
               short childPrimary = reader.input.readShort();
               short childSecondary = reader.input.readShort();
               TableLoader child = new TableLoader();
               child.primary = childPrimary;
               child.secondary = childSecondary;
               entry.children.put(String.valueOf(childKey), child);
            }

            secondEntries.put(String.valueOf(key), entry);
         }

         for(int i = 0; i < groupCount; ++i) {
            byte childCount = reader.input.readByte();
            short key = reader.input.readShort();
            short entryValue = reader.input.readShort();
            TableLoader entry = new TableLoader();
            entry.value = entryValue;

            for(int j = 0; j < childCount - 2; j += 3) {
               short childKey = reader.input.readShort();
               short childPrimary = reader.input.readShort();
               short childSecondary = reader.input.readShort();
               TableLoader child = new TableLoader();
               child.primary = childPrimary;
               child.secondary = childSecondary;
               entry.children.put(String.valueOf(childKey), child);
            }

            thirdEntries.put(String.valueOf(key), entry);
         }

         int pairCount = reader.input.readUnsignedByte();

         // pairCount counts shorts, two per pair
         for(int i = 0; i < pairCount; i += 2) {
            // With pairCount 6 the loop runs for i = 0, 2 and 4 and reads three pairs; an odd
            // count such as 5 also reads three, since i = 4 is still below it.
            short key = reader.input.readShort();
            short entryValue = reader.input.readShort();
            TableLoader entry = new TableLoader();
            entry.value = entryValue;
            pairEntries.put(String.valueOf(key), entry);
         }

         // A new unsigned count shared by the fourth, fifth and sixth sections.
         int secondGroupCount = reader.input.readUnsignedByte();

         for(int i = 0; i < secondGroupCount; ++i) {
            byte childCount = reader.input.readByte();
            short key = reader.input.readShort();
            short entryValue = reader.input.readShort();
            TableLoader entry = new TableLoader();
            entry.value = entryValue;

            for(int j = 0; j < childCount - 2; j += 3) {
               short childKey = reader.input.readShort();
               short childPrimary = reader.input.readShort();
               short childSecondary = reader.input.readShort();
               TableLoader child = new TableLoader();
               child.primary = childPrimary;
               child.secondary = childSecondary;
               entry.children.put(String.valueOf(childKey), child);
            }

            fourthEntries.put(String.valueOf(key), entry);
         }

         for(int i = 0; i < secondGroupCount; ++i) {
            byte childCount = reader.input.readByte();
            short key = reader.input.readShort();
            short entryValue = reader.input.readShort();
            TableLoader entry = new TableLoader();
            entry.value = entryValue;

            for(int j = 0; j < childCount - 2; j += 3) {
               short childKey = reader.input.readShort();
               short childPrimary = reader.input.readShort();
               short childSecondary = reader.input.readShort();
               TableLoader child = new TableLoader();
               child.primary = childPrimary;
               child.secondary = childSecondary;
               entry.children.put(String.valueOf(childKey), child);
            }

            fifthEntries.put(String.valueOf(key), entry);
         }

         for(int i = 0; i < secondGroupCount; ++i) {
            byte childCount = reader.input.readByte();
            short key = reader.input.readShort();
            short entryValue = reader.input.readShort();
            TableLoader entry = new TableLoader();
            entry.value = entryValue;

            for(int j = 0; j < childCount - 2; j += 3) {
               short childKey = reader.input.readShort();
               short childPrimary = reader.input.readShort();
               short childSecondary = reader.input.readShort();
               TableLoader child = new TableLoader();
               child.primary = childPrimary;
               child.secondary = childSecondary;
               entry.children.put(String.valueOf(childKey), child);
            }

            sixthEntries.put(String.valueOf(key), entry);
         }

         // Read as a signed byte, so a count above 127 comes out negative and the loop reads
         // nothing.
         byte arrayCount = reader.input.readByte();

         for(int i = 0; i < arrayCount; ++i) {
            short key = reader.input.readShort();
            // Always six arrays per key, each prefixed by a signed byte length; a negative length
            // makes the allocation throw, and the catch then leaves the remaining keys unread.
            int[][] arrays = new int[6][];

            for(int j = 0; j < 6; ++j) {
               byte length = reader.input.readByte();
               arrays[j] = new int[length];

               for(int k = 0; k < length; ++k) {
                  arrays[j][k] = reader.input.readShort();
               }
            }

            // This table holds int[][] values, not TableLoader entries like the others.
            arrayEntries.put(String.valueOf(key), arrays);
         }
      } catch (Exception e) {
      }
   }

   /**
    * After this, load and any lookup fail until cinitclone builds the tables again.
    */
   public static void clears() {
      sixthEntries = null;
      fourthEntries = null;
      firstEntries = null;
      secondEntries = null;
      arrayEntries = null;
      fifthEntries = null;
      pairEntries = null;
      thirdEntries = null;
   }

   static {
      // Registers id 18 with Static, then builds the tables, so they exist as soon as the class is
      // loaded.
      Static.regClass(18);
      cinitclone();
   }

   /**
    * Each call replaces all eight tables with new empty ones, discarding whatever load had put in
    * them.
    */
   public static void cinitclone() {
      firstEntries = new DataTable();
      secondEntries = new DataTable();
      thirdEntries = new DataTable();
      fourthEntries = new DataTable();
      fifthEntries = new DataTable();
      sixthEntries = new DataTable();
      pairEntries = new DataTable();
      arrayEntries = new DataTable();
   }

}
