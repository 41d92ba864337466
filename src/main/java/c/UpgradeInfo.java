package c;

import app.io2.CombinePanel;
import app.io2.Item;

/**
 * What an item's next upgrade asks: the stone points, the yen, and the share of the points to put
 * in, from the upgrade tables (io.Offsets), as the upgrade panel shows them for the item on it.
 */
final class UpgradeInfo {
    final int required;
    final int cost;
    final int percent;

    UpgradeInfo(Item item) {
        CombinePanel.selectedItem = item;
        io.Offsets info = new io.Offsets(new io.Cursor(item));
        required = info.points;
        cost = info.yen;
        percent = info.percent;
    }
}
