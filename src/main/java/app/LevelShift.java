package app;

import app.io2.Attribute;
import app.io2.MyVector;

public final class LevelShift {
   /** The item's options (Attribute), whether it is a copy made for a level, and that level. */
   public MyVector entries;
   public boolean ready;
   public int base;

   /** A copy of this item: the same flag and level, and options of its own. */
   final LevelShift create() {
      final LevelShift copy=new LevelShift();
      copy.ready=ready;
      copy.base=base;
      copy.entries=OptionCopies.copy(entries);
      return copy;
   }

   // ----- PUB -------------------------------------------------
   /*
    * Moves the base to the given position and shifts every entry by the
    * difference, weighted by the type of the entry's token.
    */
   public final LevelShift offsetAt(final int level) {
      final LevelShift copy=create();
      copy.ready=true;
      final int delta=level-copy.base;
      // When the level equals the base, neither the base nor any entry changes, but the returned
      // LevelShift is still marked ready.
      if(delta!=0) {
         copy.base=level;
         if(copy.entries!=null) {
            for(int index=0;index<copy.entries.size();index++) {
               final Attribute entry=(Attribute)copy.entries.elementAt(index);
               final int type=entry.encoder.id;
               // Each type scales the same delta by its own weight: base 10, level 12 adds 30 to
               // a type-6 entry. Types not listed keep their value.
               if(type==6||type==7) {
                  entry.value+=delta*15;
               }
               else if(type==8||type==9||type==19) {
                  entry.value+=delta*10;
               }
               else if(type==10||type==11||type==12||type==13||type==14||type==15||type==17||type==18||type==20) {
                  entry.value+=delta*5;
               }
               else if(type==21||type==22||type==23||type==24||type==25||type==26) {
                  entry.value+=delta*150;
               }
               else if (type==16) {
                  entry.value+=delta*3;
               }
            }
         }
      }
      return copy;
   }
   // ----- END -------------------------------------------------
}   // end LevelShift
