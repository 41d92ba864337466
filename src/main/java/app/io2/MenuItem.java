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
    public boolean visible;
    public Handler frame;
    public Object payload;
    public int x = 0;
    public int position;
    public int y = 0;
    public Image icon;

    public MenuItem(String s, int i){
        width = Theme.buttonWidth;
        height = Theme.buttonHeight;
        visible = false;
        label = s;
        position = i;
    }

    public MenuItem(String s, int i, int j){
        width = Theme.buttonWidth;
        height = Theme.buttonHeight;
        visible = false;
        label = s;
        position = 0;
        x = i;
        y = j;
    }

    public MenuItem(String s, int i, Object obj){
        width = Theme.buttonWidth;
        height = Theme.buttonHeight;
        visible = false;
        label = s;
        position = i;
        payload = obj;
    }

    public MenuItem(String s, Handler frame1, int i, Object obj){
        width = Theme.buttonWidth;
        height = Theme.buttonHeight;
        visible = false;
        label = s;
        position = i;
        frame = frame1;
        payload = obj;
    }

    public MenuItem(String s, Handler frame1, int i, Object obj, int j, int k){
        width = Theme.buttonWidth;
        height = Theme.buttonHeight;
        visible = false;
        label = s;
        position = i;
        frame = frame1;
        payload = obj;
        x = j;
        y = k;
        width = Theme.buttonWidth;
        height = Theme.buttonHeight;
        image = null;
        buffer = null;
    }

    // Sends the command to the owning frame, or to the application when there is none.
    public final void paint(){
        // Only positive positions dispatch. The (s, i, j) constructor sets position 0, so those
        // items never send a command.
        if (position > 0)
            if (frame != null)
                frame.handle(position, payload);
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
            if (!visible)
                caller.drawImage(Screen.buttonImage, x, y, 0);
            else
                caller.drawImage(Screen.buttonPressedImage, x, y, 0);
        }
        Fonts.regular.drawString(caller, label, x + 36, y + 6, 2);
    }

    // Hit test with a 3 pixel margin around the item; highlights it while the pointer is on it.
    public final boolean isReady() {
        // The highlight is cleared on every call and set again only while the pointer is pressed
        // inside the item.
        visible = false;
        if (Input.contains(x - 3, y - 3, width + 6, height + 6)) {
            if (Input.pointerDown)
                visible = true;
            // A tap counts only when tapDown and tapUp are both set.
            if (Input.clickArmed && Input.pointerReleased)
                return true;
        }
        return false;
    }

    public final void flush() {
        // Items with x or y of 0 or less never fire. Clearing pointerPressed stops a later isReady
        // call in the same pass from highlighting off the same press.
        if (x > 0 && y > 0 && isReady()){
            paint();
            Input.pointerDown = false;
            visible = false;
        }
    }
}
