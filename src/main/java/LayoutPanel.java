/*
 * Sets up a three-cell grid and its menu commands from the current screen size, with a larger
 * layout for touch screens wider than 200. The geometry is computed first and the commands
 * afterwards, and touch mode then removes the blank command and the default selection.
 */
import app.io.MenuCommand;

public final class LayoutPanel
        extends BaseLayout
        implements LayoutListener {

    public LayoutPanel() {
        innerLeft = Screen.height() / 2 - 2;
        innerTop = Screen.height() / 2 + 2;
        cellWidth = 48;
        cellHeight = 85;
        if (Screen.width() < 160) {
            cellWidth = 32;
        }
        stepA = 7;
        // Centres three cells: with width 176 and cellWidth 48, (176 - 144) >> 1 = 16, minus 5
        // gives 11.
        stepB = (Screen.width() - cellWidth * 3 >> 1) - 5;
        gridTop = Screen.centerY() - (cellHeight >> 1) + 10;
        // wide screens in touch mode get larger cells
        if (Screen.touchMode() && Screen.width() > 200) {
            cellWidth = 74;
            stepA = 25;
            cellHeight = 110;
            // Recomputed because cellWidth just changed; the earlier value would be stale.
            stepB = (Screen.width() - cellWidth * 3 >> 1) - 20;
            gridTop = Screen.centerY() - (cellHeight >> 1);
            if (Screen.width() < 320) {
                stepA = 6;
                stepB = (Screen.width() - cellWidth * 3 >> 1) - 6;
            }
        }
        selectedButton = null;
        primaryButton = new MenuCommand(Texts.primaryLabel, this, 1000, null);
        // Uses the same command id 1000 as the primary command.
        blankButton = new MenuCommand("", this, 1000, null);
        secondaryButton = new MenuCommand(Texts.secondaryLabel, this, 1001, null);
        selectedButton = primaryButton;
        if (Screen.touchMode()) {
            blankButton = null;
            selectedButton = null;
        }
        // Only touch screens at least 320 wide move the secondary command.
        if (Screen.touchMode() && Screen.width() >= 320) {
            secondaryButton.x = Screen.width() / 2 + 88;
            secondaryButton.y = Screen.height() - 26;
        }
    }

}
