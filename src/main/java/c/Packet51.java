package c;

import app.io2.Static;

public final class Packet51 {
   public static Table encoder;

   static {
      Static.regClass(51);
      cinitclone();
   }

   public static void cinitclone() {
      // Replaces the table and drops every added entry. After clears(), wrap, add and lookupValue
      // throw NullPointerException until this runs again.
      encoder = new Table();
   }

   public static Entry wrap(short vid) {
      return (Entry)encoder.wrap(Short.valueOf(vid));
   }

   // Stores the entry under its own id.
   public static void add(Entry entry) {
      encoder.put(Short.valueOf(entry.id), entry);
   }

   public static short lookupValue(short vid) {
      return wrap(vid).value;
   }

   // Releases the static state.
   public static void clears() {
      encoder = null;
   }
}
