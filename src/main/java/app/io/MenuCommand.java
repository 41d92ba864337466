package app.io;

import javax.microedition.lcdui.Image;

public final class MenuCommand {
   private Image glyph;
   public int x = 0;
   public int action;
   public String name;
   public String[] names;
   public int width;
   public int height;
   public Image icon;
   public Object tag;
   private Image image;
   public int y = 0;
   public boolean dirty;
   public Callback frame;

   public MenuCommand(String offset,
         int cursor3) {
      this.width = Theme.buttonWidth;
      this.height = Theme.buttonHeight;
      this.dirty = false;
      this.name = offset;
      this.action = cursor3;
   }

   public MenuCommand(String offset, int cursor3, int index) {
      this.width = Theme.buttonWidth;
      this.height = Theme.buttonHeight;
      this.dirty = false;
      this.name = offset;
      // Action 0 makes advance do nothing, so this button never fires.
      this.action = 0;
      this.x = cursor3;
      this.y = index;
   }

   public MenuCommand(String offset,
         int cursor3, Object value) {
      this.width = Theme.buttonWidth;
      this.height = Theme.buttonHeight;
      this.dirty = false;
      this.name = offset;
      this.action = cursor3;
      this.tag = value;
   }

   public MenuCommand(String offset, Callback frame, int cursor3, Object value) {
      this.width = Theme.buttonWidth;
      this.height = Theme.buttonHeight;
      this.dirty = false;
      this.name = offset;
      this.action = cursor3;
      this.frame = frame;
      this.tag = value;
   }

   public MenuCommand(String offset, Callback frame, int cursor3, Object value, int index, int count) {
      this.width = Theme.buttonWidth;
      this.height = Theme.buttonHeight;
      this.dirty = false;
      this.name = offset;
      this.action = cursor3;
      this.frame = frame;
      this.tag = value;
      this.x = index;
      this.y = count;
      this.width = Theme.buttonWidth;
      this.height = Theme.buttonHeight;
      this.image = null;
      this.glyph = null;
   }

   public final void advance() {
      // An action of zero or less does nothing. A set frame takes the action instead of the
      // screen.
      if(this.action > 0) {
         if(this.frame != null) {
            this.frame.handle(this.action, this.tag);
         } else {
            Screen.getInstance().handleAction(this.action, this.tag);
         }
      }
   }

   public final void render(Painter painter) {
      if(this.icon != null) {
         painter.drawImage(this.icon,
               this.x + Painter.imageWidth(this.icon) / 2,
               this.y + Painter.imageHeight(this.icon) / 2, 3);
      } else {
         // An empty name skips the button background.
         if(!"".equals(this.name)) {
            if(!this.dirty) {
               painter.drawImage(Screen.buttonImage, this.x, this.y, 0);
            } else {
               painter.drawImage(Screen.buttonPressedImage, this.x, this.y, 0);
            }
         }
         Fonts.regular.drawString(painter, this.name, this.x + 36, this.y + 6, 2);
      }
   }

   /**
    * Returns true only for a release inside the hit area while a click is armed. dirty is
    * recomputed on every call, so the pressed image shows only while the pointer is held over the
    * button.
    */
   public final boolean check() {
      boolean result = true;
      this.dirty = false;
      // hit area is the button grown by 3 pixels on every side
      if(Input.contains(this.x - 3, this.y - 3, this.width + 6, this.height + 6)) {
         if(Input.pointerDown) {
            this.dirty = true;
         }
         if(Input.pointerReleased && Input.clickArmed) {
            return result;
         }
      }
      result = false;
      return result;
   }

   public final void flush() {
      // Buttons left at an x or y of 0 are never hit-tested, so they cannot fire. After firing,
      // pointerDown is cleared so the same press is not seen again, and the pressed look is
      // dropped.
      if(this.x > 0 && this.y > 0 && check()) {
         advance();
         Input.pointerDown = false;
         this.dirty = false;
      }
   }
}
