import app.io2.Static;

public final class CursorState {
   public static Widget targetWidget;
   public byte mode;
   public int x;
   public int y;
   public int value;
   public int count = 0;

   static {
      Static.regClass(6);
      cinitclone();
   }

   /**
    * Sets the static targetWidget shared by all instances; if no widget has type 202, the previous
    * target stays.
    */
   public CursorState(int x, int y) {
      this.mode = 0;
      this.x = x;
      this.y = y;

      // remember the last widget of type 202
      for (int index = 0; index < Layout.widgets.size(); index++) {
         Widget widget = (Widget) Layout.widgets.elementAt(index);
         if (widget.type == 202) {
            targetWidget = widget;
         }
      }
   }

   /**
    * Both edges count as inside.
    */
   public final boolean isInBounds() {
      // the layout area reaches 30 pixels below its height; a target widget in state 8 blocks it
      if (this.x >= Layout.left && this.x <= Layout.left + Layout.width
            && this.y >= Layout.top && this.y <= Layout.top + Layout.height + 30) {
         return targetWidget == null || targetWidget.state != 8;
      }

      return false;
   }

   public static void cinitclone() {
   }

   public static void clears() {
      // Only way to drop a stale target, since the constructor never resets it.
      targetWidget = null;
   }
}
