package b;

import app.io2.Char;

/**
 * The name FlipSetupForm gives the bag count of an item.
 */
final class Inventory {
    static int ticketsAvailable(int templateId) {
        return Char.countItem(templateId);
    }
}
