/*
 * Keeps a static Table of Entry objects keyed by their short id, rebuilt by cinitclone and
 * released by clears; class loading registers number 51 with Static.
 */
package c;

import app.io2.Static;

public final class Packet51 {
   public static Table table;

   static {
      Static.regClass(51);
      cinitclone();
   }

   public static void cinitclone() {
      table = new Table();
   }

   public static Entry wrap(short id) {
      return (Entry)table.wrap(Short.valueOf(id));
   }

   // Stores the entry under its own id.
   public static void add(Entry entry) {
      table.put(Short.valueOf(entry.id), entry);
   }

   /**
    * Throws NullPointerException whenever wrap yields null for this id.
    */
   public static short lookupValue(short id) {
      return wrap(id).value;
   }

   // Releases the static state.
   public static void clears() {
      table = null;
   }
}
