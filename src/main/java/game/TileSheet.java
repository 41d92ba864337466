/*
 * Draws single tiles from a vertical strip image. The constructor precomputes each tile's source
 * y, and drawTile copies one tile-sized region at x 0 through the painter's graphics, using the
 * caller's transform and anchor.
 */
package game;

import javax.microedition.lcdui.Image;

import app.io.Painter;

public final class TileSheet {
    private int imageHeight;
    private Image image;
    private int tileWidth;
    private int tileHeight;
    private int[] rowOffsets;
    private int rowCount;

    public TileSheet(Image image,
            int tileWidth, int tileHeight) {
        this.image = image;
        this.tileWidth = tileWidth;
        this.tileHeight = tileHeight;
        imageHeight = image.getHeight();
        // Integer division drops any partial tile at the bottom, so a 100-pixel-high image with
        // 16-pixel tiles gives 6 rows.
        rowCount = imageHeight
                / tileHeight;
        // Tiles are stacked vertically; cache each row's source y offset.
        rowOffsets = new int[rowCount];
        for (int row = 0; row
                < rowCount; row++) {
            rowOffsets[row] = row
                    * tileHeight;
        }
    }

    public final void drawTile(int row,
            int x, int y, int transform, int anchor,
            Painter painter) {
        // Out-of-range rows draw nothing instead of throwing.
        if (row >= 0 && row
                < rowCount) {
            painter.g.drawRegion(image,
                    0,
                    rowOffsets[row],
                    tileWidth,
                    tileHeight,
                    transform, x, y, anchor);
        }
    }
}
