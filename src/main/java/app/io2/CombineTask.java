package app.io2;

public final class CombineTask
        implements Runnable {
    private final Item selectedItem;

    CombineTask(Item selectedItem) {
        this.selectedItem = selectedItem;
    }

    @Override
    public final void run() {
        try {
            Game.getInstance()
                    .beginAction();
            ItemVector list = Player.getItems(454);
            int size = list.size();
            CombinePanel.selectedItem = selectedItem;
            // With fewer than 20 items nothing is sent, though selectedItem has already been
            // replaced.
            if (size >= 20) {
                Game.getInstance()
                        .setState(45);
                // Only slots 0 to 19 get filled below, so the last four entries stay null when
                // sent.
                CombinePanel.slots = new Item[24];
                int slot = 0;
                // move the last 20 entries of the list into the selection and clear their bag slots
                for (int count = 0; count < 20; ++count) {
                    Item item = (Item) list.elementAt(list.size() - 1);
                    CombinePanel.slots[slot] = item;
                    Char.getMyChar().arrItemBag[item.index] = null;
                    list.removeElementAt(list.size() - 1);
                    ++slot;
                }
                Service.getInstance()
                        .sendItems(CombinePanel.selectedItem, CombinePanel.slots);
                Service.getInstance()
                        .requestInfo(Char.getMyChar().charID);
                TimeUtil.sleep(2000L);
            }
        } catch (Exception e) {
            // Any exception, including from the sends or the sleep, ends here with one message.
            Game.showMessage("Xong or L\u1ed7i !!");
        }
    }
}
