/*
 * A tappable button with a name, an action number, and an optional tag and callback, sized from
 * Theme. Each frame, check reads Input to set pressed and detect a click, and render draws the
 * button. flush runs check and, on a click, advance, which sends the action to the callback or
 * else to the Screen.
 */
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
   public boolean pressed;
   public Callback callback;

   /**
    * x and y stay 0 here, and flush acts only when both are above 0, so such a button fires only
    * through check and advance called directly.
    */
   public MenuCommand(String name,
         int action) {
      this.width = Theme.buttonWidth;
      this.height = Theme.buttonHeight;
      this.pressed = false;
      this.name = name;
      this.action = action;
   }

   public MenuCommand(String name, int x, int y) {
      this.width = Theme.buttonWidth;
      this.height = Theme.buttonHeight;
      this.pressed = false;
      this.name = name;
      this.action = 0;
      this.x = x;
      this.y = y;
   }

   public MenuCommand(String name,
         int action, Object value) {
      this.width = Theme.buttonWidth;
      this.height = Theme.buttonHeight;
      this.pressed = false;
      this.name = name;
      this.action = action;
      this.tag = value;
   }

   public MenuCommand(String name, Callback callback, int action, Object value) {
      this.width = Theme.buttonWidth;
      this.height = Theme.buttonHeight;
      this.pressed = false;
      this.name = name;
      this.action = action;
      this.callback = callback;
      this.tag = value;
   }

   public MenuCommand(String name, Callback callback, int action, Object value, int x, int y) {
      this.width = Theme.buttonWidth;
      this.height = Theme.buttonHeight;
      this.pressed = false;
      this.name = name;
      this.action = action;
      this.callback = callback;
      this.tag = value;
      this.x = x;
      this.y = y;
      // These repeat the size set above, with the same Theme values.
      this.width = Theme.buttonWidth;
      this.height = Theme.buttonHeight;
      this.image = null;
      this.glyph = null;
   }

   public final void advance() {
      // An action of zero or less does nothing. A set callback takes the action instead of the
      // screen.
      if(this.action > 0) {
         if(this.callback != null) {
            this.callback.handle(this.action, this.tag);
         } else {
            Screen.getInstance().handleAction(this.action, this.tag);
         }
      }
   }

   public final void render(Painter painter) {
      // An icon replaces both the button image and the name; the point passed is x,y plus half the
      // icon's size, with anchor 3.
      if(this.icon != null) {
         painter.drawImage(this.icon,
               this.x + Painter.imageWidth(this.icon) / 2,
               this.y + Painter.imageHeight(this.icon) / 2, 3);
      } else {
         if(!"".equals(this.name)) {
            if(!this.pressed) {
               painter.drawImage(Screen.buttonImage, this.x, this.y, 0);
            } else {
               painter.drawImage(Screen.buttonPressedImage, this.x, this.y, 0);
            }
         }
         // The name is drawn centred 36 pixels right of x, even when it is empty and no button
         // image is drawn.
         Fonts.regular.drawString(painter, this.name, this.x + 36, this.y + 6, 2);
      }
   }

   /**
    * Returns true only for a release inside the hit area while a click is armed. pressed is
    * recomputed on every call, so the pressed image shows only while the pointer is held over the
    * button.
    */
   public final boolean check() {
      this.pressed = false;
      // hit area is the button grown by 3 pixels on every side
      if(Input.contains(this.x - 3, this.y - 3, this.width + 6, this.height + 6)) {
         if(Input.pointerDown) {
            this.pressed = true;
         }
         if(Input.pointerReleased && Input.clickArmed) {
            return true;
         }
      }
      return false;
   }

   public final void flush() {
      if(this.x > 0 && this.y > 0 && check()) {
         advance();
         // Clearing pointerDown makes later check calls in this frame, on any button, leave
         // pressed false.
         Input.pointerDown = false;
         this.pressed = false;
      }
   }
}
