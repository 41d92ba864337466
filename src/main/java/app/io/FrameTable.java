package app.io;

import app.io2.Item;
import app.io2.Static;

public final class FrameTable
  {

   private final static int LEGAL = 74;

   /**
    * Registration runs first; cinitclone then leaves cursor at -1 and an empty frame list.
    */
   static
    { Static.regClass (LEGAL); cinitclone(); }

   public static void cinitclone()
    {
      // -1 marks no current frame; nextFrame treats any out-of-range cursor as 0.
      cursor = -1;
      offsets = new FrameList();
    }

   public static Item findFrame (short offset)
    {
      // Stays null when no frame's template has this offset; with duplicate offsets the first in
      // list order is returned.
      Item result = null;
      for (int i = 0; i < offsets.size(); i++)
         if (((Item)offsets.elementAt(i)).template.id == offset)
          { result = (Item)offsets.elementAt(i);
            break;
          }

      return result;
    }

//----------------------- display -------------------

   public static FrameList describeFrames()
    { FrameList result = new FrameList ();

      for (int i = 0; i < offsets.size(); i++)
       { Item frame = (Item)offsets.elementAt(i);
         // Entries are numbered from 0 in list order, e.g. "0. name id 5".
         result.addElement (i + ". " + frame.template.name + " id " + frame.itemId);
       }

      return result;
    }

   // the pattern is not used; only the lookup of each frame's offset is performed
   public static void searchFrames (String pattern)
    { for (int i = 0; i < offsets.size(); i++)
       { Item frame = (Item)offsets.elementAt(i);
         Text.find (frame.template.id);
       }
    }

   // walks the whole ring once and ends on the starting cursor
   public static String nextFrame()
    { if (offsets.size() == 0) return "";

      if (cursor >= offsets.size() || cursor < 0)
          cursor = 0;

      int last = cursor;

      do  cursor = (cursor + 1) % offsets.size();
      while (last != cursor);

      return "";
    }

   public static void announce (String pattern)
    { if (hasSteps())
           Messages.send (pattern, "- Để bán hàng chat sell hoặc giao dịch");
           // This send is outside the if, so it runs whether or not hasSteps is true.
           Messages.send (pattern, "- Để Donate chat donate. Thank");
    }

   public static boolean hasSteps()
    { for (int i = 0; i < FrameTable.offsets.size(); i++)
       if (((Item)FrameTable.offsets.elementAt(i)).count > 0)
        return true;
      return false;
    }

   public static void clears ()
    { cursor = 0;
      offsets = null;
    }

//---------------------------> state <---------------

   public static int cursor;

   private static FrameList offsets;

  }
