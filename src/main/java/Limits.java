import app.io2.Char;

/**
 * The name AutoFlipForm gives the bag count of an item.
 */
final class Limits {
    static int maxTickets(int templateId) {
        return Char.countItem(templateId);
    }
}
