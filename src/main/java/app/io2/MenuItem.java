package app.io2;

import javax.microedition.lcdui.Image;

public final class MenuItem {

    private Image buffer;
    private Image image;
    public String label;
    public int width, height;
    public String[] names;
    public boolean visible;
    public Frame frame;
    public Object payload;
    public int x = 0;
    public int position;
    public int y = 0;
    public Image icon;

    public MenuItem(String s, int i){
        width = Metrics.itemWidth;
        height = Metrics.itemHeight;
        visible = false;
        label = s;
        position = i;
    }

    public MenuItem(String s, int i, int j){
        width = Metrics.itemWidth;
        height = Metrics.itemHeight;
        visible = false;
        label = s;
        position = 0;
        x = i;
        y = j;
    }

    public MenuItem(String s, int i, Object obj){
        width = Metrics.itemWidth;
        height = Metrics.itemHeight;
        visible = false;
        label = s;
        position = i;
        payload = obj;
    }

    public MenuItem(String s, Frame frame1, int i, Object obj){
        width = Metrics.itemWidth;
        height = Metrics.itemHeight;
        visible = false;
        label = s;
        position = i;
        frame = frame1;
        payload = obj;
    }

    public MenuItem(String s, Frame frame1, int i, Object obj, int j, int k){
        width = Metrics.itemWidth;
        height = Metrics.itemHeight;
        visible = false;
        label = s;
        position = i;
        frame = frame1;
        payload = null;
        x = j;
        y = k;
        width = Metrics.itemWidth;
        height = Metrics.itemHeight;
        image = null;
        buffer = null;
    }

    // Sends the command to the owning frame, or to the application when there is none.
    public final void paint(){
        // Only positive positions dispatch. The (s, i, j) constructor sets position 0, so those
        // items never send a command.
        if (position > 0)
            if (frame != null)
                frame.handleCommand(position, payload);
            else
                App.getInstance().handleCommand(position, payload);
    }

    public final void drawText(Renderer caller) {
        if (icon != null){
            caller.drawImage(icon, x + Renderer.imageWidth(icon)/2, y + Renderer.imageHeight(icon)/2, 3);
            return;
        }
        // A null label still gets the button background, because only the empty string skips it.
        // The text is drawn either way.
        if (!"".equals(label)){
            if (!visible)
                caller.drawImage(App.buttonImage, x, y, 0);
            else
                caller.drawImage(App.buttonSelectedImage, x, y, 0);
        }
        Fonts.regular.drawString(caller, label, x + 36, y + 6, 2);
    }

    // Hit test with a 3 pixel margin around the item; highlights it while the pointer is on it.
    public final boolean isReady() {
        // The highlight is cleared on every call and set again only while the pointer is pressed
        // inside the item.
        visible = false;
        if (Input.isPointerIn(x - 3, y - 3, width + 6, height + 6)) {
            if (Input.pointerPressed)
                visible = true;
            // A tap counts only when tapDown and tapUp are both set.
            if (Input.tapDown && Input.tapUp)
                return true;
        }
        return false;
    }

    public final void flush() {
        // Items with x or y of 0 or less never fire. Clearing pointerPressed stops a later isReady
        // call in the same pass from highlighting off the same press.
        if (x > 0 && y > 0 && isReady()){
            paint();
            Input.pointerPressed = false;
            visible = false;
        }
    }
}
