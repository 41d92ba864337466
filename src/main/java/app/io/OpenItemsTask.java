package app.io;

import app.io2.Char;
import app.io2.GameScreen;
import app.io2.Item;
import app.io2.Service;

/**
 * Uses an item of the bag a number of times, waiting BotCommands.itemUseDelay between two uses,
 * until the count is done or the item is gone.
 */
public final class OpenItemsTask implements Runnable {
    private final Item item;
    private final int count;

    public OpenItemsTask(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public void run() {
        int opened = 0;
        while (item != null && opened < count && Char.getMyChar().arrItemBag[item.index] != null) {
            Service.getInstance().useItem(item.index);
            opened++;
            BotCommands.sleep(BotCommands.itemUseDelay);
        }
        GameScreen.showMessage("Đã mở " + opened + " vp");
    }
}
