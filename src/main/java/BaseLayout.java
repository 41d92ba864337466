import app.io.MenuCommand;

/**
 * The base of LayoutPanel: the inner corner, the cell sizes and steps, the top of the grid, and the
 * command buttons with the selected one.
 */
public abstract class BaseLayout implements LayoutListener {
    public int innerLeft;
    public int innerTop;
    public int cellWidth;
    public int cellHeight;
    public int stepA;
    public int stepB;
    public int gridTop;
    public MenuCommand selectedButton;
    public MenuCommand primaryButton;
    public MenuCommand blankButton;
    public MenuCommand secondaryButton;

    /**
     * The buttons call back here; the panel does nothing with them.
     */
    public void handle(int code, Object payload) {
    }
}
