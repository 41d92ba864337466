package app.io;

import app.io2.Static;

public abstract class Records {

   /**
    * Four Block slots shared by every subclass and caller; cinitclone gives each a new Block, and
    * clears sets all four to null.
    */
   public static Block first;
   public static Block second;
   public static Block third;
   public static Block fourth;

   public abstract void readBlock();

   public abstract void writeBlock(final Buffer buffer);

   public Records() {
   }

   /**
    * After this runs, the slots stay null until cinitclone is called again.
    */
   public static void clears() {
      first = null;
      second = null;
      third = null;
      fourth = null;
   }

   static {
		
		Static.regClass(21);
		// Runs once when the class loads, so the slots are non-null from first use until clears is
		// called.
		Records.cinitclone();
   }

   public static void cinitclone() {
      fourth = new Block();
      second = new Block();
      third = new Block();
      first = new Block();
   }
}
