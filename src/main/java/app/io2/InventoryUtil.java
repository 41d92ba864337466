package app.io2;

/**
 * The name AutoFlipper gives the bag count of an item.
 */
final class InventoryUtil {
    static int getItemCount(int templateId) {
        return Char.countItem(templateId);
    }
}
