package c;

import app.io2.Static;

public final class Packet50 {
   static Packet50 instance;

   static {
      // Runs regClass with 50 before cinitclone when the class first initializes.
      Static.regClass(50);
      cinitclone();
   }

   // Static state initializer; nothing to set up for this class.
   public static void cinitclone() {
   }

   // Releases the static state.
   public static void clears() {
      instance = null;
   }
}
