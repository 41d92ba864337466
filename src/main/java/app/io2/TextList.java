/*
 * Loads a fixed list of strings once when the class initialises, then answers membership checks
 * and builds a numbered copy for display. The list is shared static state: cinitclone rebuilds it,
 * clears drops it, and the other two methods need cinitclone to have run again since the last
 * clears.
 */
package app.io2;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

public final class TextList {
   private static ElementList strings;

   static {
      Static.regClass(69);
      cinitclone();
   }

   public static void cinitclone() {
      strings = new ElementList();
      strings.removeAllElements();

      // A read failure is printed and ends the loop, keeping the strings read before it.
      try {
         // Encoded data: an int count followed by that many UTF strings.
         ByteArrayInputStream stream = new ByteArrayInputStream(StringCodec.decode("V6PKS"));
         DataInputStream input = new DataInputStream(stream);
         int count = input.readInt();

         for (int i = 0; i < count; i++) {
            strings.addElement(input.readUTF());
         }

         input.close();
         stream.close();
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   public static ElementList buildIndexed() {
      ElementList list = new ElementList();

      // Numbering starts at zero, so the first string becomes "0. " followed by the string.
      for (int i = 0; i < strings.size(); i++) {
         list.addElement(i + ". " + (String)strings.elementAt(i));
      }

      return list;
   }

   public static boolean contains(String s) {
      return strings.contains(s);
   }

   public static void clears() {
      strings = null;
   }
}
