/*
 * Automates card flipping on a timer. Each run call that comes more than waitMillis after lastTime
 * checks the ticket supply, travels to map 72, opens panel 30, then flips one card and lowers
 * count until it reaches zero. The public count, flipSlot, waitMillis and running fields are
 * settings read on each tick.
 */
package app.io2;

public final class AutoFlipper
  extends AutoTask
{
  public int count;
  public int flipSlot;
  public int waitMillis = 1000;
  private boolean stopped;
  public boolean running;
  private long lastTime;

  @Override
  public final void run() {
    if (System.currentTimeMillis() - this.lastTime > this.waitMillis)
    {
      // item 340 is the lucky ticket used for each flip
      if (InventoryUtil.getItemCount(340) < this.count) {
        Game.showMessage(new StringBuffer("Kh\u00f4ng \u0111\u1ee7 ").append(this.count).append(" phi\u1ebfu may m\u1eafn trong h\u00e0nh trang. D\u1eebng Auto").toString());
        AutoManager.stopAuto();
      } else {
        if (this.count == 0) {
          AutoManager.stopAuto();
          return;
        }
        // lastTime is only stamped past the ticket check, so moving, opening the panel and
        // flipping each cost a separate waiting period.
        this.lastTime = System.currentTimeMillis();
        // flipping is only done on map 72 (Oozaka)
        if (TileMap.mapID != 72) {
          Game.showMessage("Di chuy\u1ec3n \u0111\u1ebfm map Oozaka");
          MapManager.moveToMap(72);
        } else if (Game.isPanelOpen(30))
        {
          if (Game.flipReady && this.running)
          {
            // slot 0 means a random slot is picked
            if (this.flipSlot == 0) {
              Game.flipIndex = MathUtil.randomInt(0, 8);
            } else {
              // Slots are 1-based for the user: slot 3 becomes flipIndex 2.
              Game.flipIndex = this.flipSlot - 1;
            }
            Game.cursorIndex = Game.flipIndex;
            Service.getInstance().flipCard();
            this.count -= 1;
          } else {
            // When not ready or not running, message 38 is sent instead of flipping, and count
            // stays unchanged.
            Game.getHandler().send(38);
          }
        } else {
          Game.openPanel(30);
        }
      }
    }
  }

  @Override
  public final String toString() {
    StringBuffer buffer = new StringBuffer("Tự động lật hình - Số lượng: ");
    buffer.append(this.count).append(" - Ô lật: ");
    String slotText;
    if (this.flipSlot == 0)
      slotText = "Ngẫu nhiên";
    else {
      slotText = String.valueOf(this.flipSlot);
    }
    return buffer.append(slotText).append(" - Thời gian chờ: ").append(this.waitMillis).toString();
  }

  public AutoFlipper()
  {
    this.count = 0;
    this.flipSlot = 0;
    this.stopped = false;
    this.running = false;
  }
}
