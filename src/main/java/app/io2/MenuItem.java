package app.io2;

import app.io.Fonts;
import app.io.Input;
import app.io.Painter;
import app.io.Screen;
import app.io.Theme;

import javax.microedition.lcdui.Image;

public final class MenuItem {

    private Image buffer;
    private Image image;
    public String label;
    /** The label as the MenuBar shows it, cut to the item's width; null when it fits. */
    public String displayText;
    public int width, height;
    public String[] names;
    public boolean pressed;
    public Handler handler;
    public Object payload;
    public int x = 0;
    public int position;
    public int y = 0;
    public Image icon;

    public MenuItem(String label, int position){
        width = Theme.buttonWidth;
        height = Theme.buttonHeight;
        pressed = false;
        this.label = label;
        this.position = position;
    }

    public MenuItem(String label, int x, int y){
        width = Theme.buttonWidth;
        height = Theme.buttonHeight;
        pressed = false;
        this.label = label;
        position = 0;
        this.x = x;
        this.y = y;
    }

    public MenuItem(String label, int position, Object payload){
        width = Theme.buttonWidth;
        height = Theme.buttonHeight;
        pressed = false;
        this.label = label;
        this.position = position;
        this.payload = payload;
    }

    public MenuItem(String label, Handler handler, int position, Object payload){
        width = Theme.buttonWidth;
        height = Theme.buttonHeight;
        pressed = false;
        this.label = label;
        this.position = position;
        this.handler = handler;
        this.payload = payload;
    }

    public MenuItem(String label, Handler handler, int position, Object payload, int x, int y){
        width = Theme.buttonWidth;
        height = Theme.buttonHeight;
        pressed = false;
        this.label = label;
        this.position = position;
        this.handler = handler;
        this.payload = payload;
        this.x = x;
        this.y = y;
        width = Theme.buttonWidth;
        height = Theme.buttonHeight;
        image = null;
        buffer = null;
    }

    // Sends the command to the owning handler, or to the application when there is none.
    public final void perform(){
        // Only positive positions dispatch. The (label, x, y) constructor sets position 0, so those
        // items never send a command.
        if (position > 0)
            if (handler != null)
                handler.handle(position, payload);
            else
                Screen.getInstance().handleAction(position, payload);
    }

    public final void drawText(Painter caller) {
        if (icon != null){
            caller.drawImage(icon, x + Painter.imageWidth(icon)/2, y + Painter.imageHeight(icon)/2, 3);
            return;
        }
        // A null label still gets the button background, because only the empty string skips it.
        // The text is drawn either way.
        if (!"".equals(label)){
            if (!pressed)
                caller.drawImage(Screen.buttonImage, x, y, 0);
            else
                caller.drawImage(Screen.buttonPressedImage, x, y, 0);
        }
        Fonts.regular.drawString(caller, label, x + 36, y + 6, 2);
    }

    // Hit test with a 3 pixel margin around the item; highlights it while the pointer is on it.
    public final boolean isTapped() {
        // The highlight is cleared on every call and set again only while the pointer is pressed
        // inside the item.
        pressed = false;
        if (Input.contains(x - 3, y - 3, width + 6, height + 6)) {
            if (Input.pointerDown)
                pressed = true;
            // A tap counts only when clickArmed and pointerReleased are both set.
            if (Input.clickArmed && Input.pointerReleased)
                return true;
        }
        return false;
    }

    public final void handleTap() {
        // Items with x or y of 0 or less never fire. Clearing pointerDown stops a later isTapped
        // call in the same pass from highlighting off the same press.
        if (x > 0 && y > 0 && isTapped()){
            perform();
            Input.pointerDown = false;
            pressed = false;
        }
    }
}
