package app.io;

import app.io2.Item;
import app.io2.Static;

public final class FrameTable
  {

   private final static int CLASS_ID = 74;

   /**
    * Registration runs first; cinitclone then leaves cursor at -1 and an empty frame list.
    */
   static
    { Static.regClass (CLASS_ID); cinitclone(); }

   public static void cinitclone()
    {
      // -1 marks no current frame; nextFrame treats any out-of-range cursor as 0.
      cursor = -1;
      items = new FrameList();
    }

   public static Item findFrame (short templateId)
    {
      // Stays null when no frame's template has this id; with duplicate ids the first in list
      // order is returned.
      Item result = null;
      for (int i = 0; i < items.size(); i++)
         if (((Item)items.elementAt(i)).template.id == templateId)
          { result = (Item)items.elementAt(i);
            break;
          }

      return result;
    }

//----------------------- display -------------------

   public static FrameList describeFrames()
    { FrameList result = new FrameList ();

      for (int i = 0; i < items.size(); i++)
       { Item item = (Item)items.elementAt(i);
         // Entries are numbered from 0 in list order, e.g. "0. name id 5".
         result.addElement (i + ". " + item.template.name + " id " + item.itemId);
       }

      return result;
    }

   // the pattern is not used; only the lookup of each frame's template is performed
   public static void searchFrames (String pattern)
    { for (int i = 0; i < items.size(); i++)
       { Item item = (Item)items.elementAt(i);
         Text.find (item.template.id);
       }
    }

   // walks the whole ring once and ends on the starting cursor
   public static String nextFrame()
    { if (items.size() == 0) return "";

      if (cursor >= items.size() || cursor < 0)
          cursor = 0;

      int last = cursor;

      do  cursor = (cursor + 1) % items.size();
      while (last != cursor);

      return "";
    }

   public static void announce (String name)
    { if (hasSteps())
           Messages.send (name, "- Để bán hàng chat sell hoặc giao dịch");
           // This send is outside the if, so it runs whether or not hasSteps is true.
           Messages.send (name, "- Để Donate chat donate. Thank");
    }

   public static boolean hasSteps()
    { for (int i = 0; i < FrameTable.items.size(); i++)
       if (((Item)FrameTable.items.elementAt(i)).count > 0)
        return true;
      return false;
    }

   public static void clears ()
    { cursor = 0;
      items = null;
    }

//---------------------------> state <---------------

   public static int cursor;

   private static FrameList items;

  }
