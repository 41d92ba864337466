package app.io;

public final class Offsets {

   public int start;
   public int length;
   public int count;
   public String label;
   public Table table;

   public Offsets() {
      // Label starts empty rather than null, while table stays null until assigned.
      this.label = "";
   }
}
