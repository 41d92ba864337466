/*
 * Treats an image as stacked rows of one tile height and draws the leftmost tile of a chosen row
 * through the Painter's graphics, using row offsets the constructor computes in advance.
 */
package b;

import javax.microedition.lcdui.Image;

import app.io.Painter;

public final class TileSheet
{
    private Image sheet;
    private int frameWidth;
    private int frameHeight;
    private int[] rowOffsets;
    private int rowCount;
    private int sheetHeight;
    
    public TileSheet(final Image image, final int tileWidth, final int tileHeight) {
        this.sheet = image;
        this.frameWidth = tileWidth;
        this.frameHeight = tileHeight;
        this.sheetHeight = image.getHeight();
        // Integer division drops a partial row at the bottom, e.g. height 50 with tile height 16
        // gives 3 rows.
        this.rowCount = this.sheetHeight / tileHeight;
        this.rowOffsets = new int[this.rowCount];
        for (int row = 0; row < this.rowCount; ++row) {
            this.rowOffsets[row] = row * tileHeight;
        }
    }
    
    public final void drawRow(final int row, final int x, final int y, final int transform, final int anchor, final Painter graphics) {
        // Out-of-range rows draw nothing instead of throwing.
        if (row >= 0 && row < this.rowCount) {
            // Source x is always 0, so only the first column of each row is drawn.
            graphics.g.drawRegion(this.sheet, 0, this.rowOffsets[row], this.frameWidth, this.frameHeight, transform, x, y, anchor);
        }
    }
}
