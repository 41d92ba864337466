/*
 * Repeatedly uses a chosen item on the map and zone where the task was set up. onMessage must run
 * first: it resets the base state and records the item, the mode and the current map and zone.
 * Each onTick does one of these: stops on idle when autoPause is set, defers to handleMoving, uses
 * the listed target items, acts by mode, or travels back with moveTo. The static typeId is shared
 * by all instances and cleared by clears().
 */
package app.io2;

public final class AutoVpsk
    extends BaseTask {

  public static int typeId;
  private int mode;
  private int itemId;

  static {
    Static.regClass(8);
    AutoVpsk.cinitclone();
  }

  public static void cinitclone() {
    new Projectile();
  }

  @Override
  public final void onTick() {
    int index = 0;
    if (BaseTask.isIdle(Player.getPlayer())) {
      if (Char.autoPause) {
        setActive(false);
      }
    }

    else if (Char.moving && Char.getMyChar().target != null) {
      handleMoving();

    }

    // only work while still on the map and zone recorded at setup
    else if (targetMapId == TileMap.mapID && targetZoneId == TileMap.zoneID) {
      // At a count of 5 or less, the tick only handles target items and returns, so mode work
      // waits until the count is higher.
      if (Player.count() <= 5) {
        // The first pass only checks that some match exists and stops at the first one.
        int found = 0;
        Char me = Char.getMyChar();
        outer:
        for (int i = 0; i < me.arrItemBag.length; i++) {
          Item slot = me.arrItemBag[i];
          for (int j = 0; j < AutoConfig.targets.length; j++) {
            if (slot != null && AutoConfig.targets[j] > 0 && slot.template.id == AutoConfig.targets[j] && !slot.isLocked) {
              found = 1;
              break outer;
            }
          }
        }
        if (found != 0) {
          Char player = Char.getMyChar();
          // The second pass uses every match, so a slot whose id appears twice in targets is used
          // twice.
          for (int i = 0; i < player.arrItemBag.length; i++) {
            Item slot = player.arrItemBag[i];
            for (int j = 0; j < AutoConfig.targets.length; j++) {
              if (slot != null && AutoConfig.targets[j] > 0 && slot.template.id == AutoConfig.targets[j] && !slot.isLocked) {
                Service.getInstance().useItem(slot.index);
                Util.sleep(50L);
              }
            }
          }

          Util.sleep(200L);
        }
        return;
      }

      // mode comes from onMessage and never changes here: 0 looks for a mob, 1 only applies
      // the item, and any other value does nothing.
      if (mode == 0) {
        if (Player.hasItem(itemId)) {
          Mob target = null;
          // keeps the last matching mob in the list
          for (; index < GameScreen.mobs.size(); index++) {
            Mob mob = (Mob) GameScreen.mobs.elementAt(index);
            // Only mobs with a status other than 0 and 1 and whose template equals typeId count.
            if (mob.status != 0 && mob.status != 1 && mob.templateId == typeId) {
              target = mob;
            }
          }
          if (target == null) {
            Service.getInstance().applyItem(Player.findItem(itemId).index);
            Util.sleep(300L);
          } else {
            // The mob found above only proves one exists; findTarget searches again from the
            // character's position.
            handleTarget(typeId, findTarget(Char.getMyChar().cx, Char.getMyChar().cy, typeId));
          }
        } else {
          GameScreen.showMessage("\u0110\u00e3 h\u1ebft v\u1eadt ph\u1ea9m c\u1ea7n s\u1eed d\u1ee5ng");
          // Clearing currentAuto ends this task once the item runs out.
          AutoConfig.currentAuto = null;
        }
      }
      // A separate if rather than else-if is harmless because mode never changes inside a tick.
      if (mode == 1) {
        if (Player.hasItem(itemId)) {
          Service.getInstance().applyItem(Player.findItem(itemId).index);
          Util.sleep(25L);
        } else {
          GameScreen.showMessage("\u0110\u00e3 h\u1ebft v\u1eadt ph\u1ea9m c\u1ea7n s\u1eed d\u1ee5ng");
          AutoConfig.currentAuto = null;
        }
      }
    }

    else {
      // Passing -1, -1 gives no explicit coordinates.
      moveTo(targetMapId, targetZoneId, -1, -1);
    }

  }

  public final void onMessage(int itemId, int mode) {
    super.reset();
    this.itemId = itemId;
    // The map and zone are taken when this is called, so onMessage must run while standing where
    // the task should work.
    this.targetMapId = TileMap.mapID;
    this.targetZoneId = TileMap.zoneID;
    this.mode = mode;
  }

  @Override
  public final String toString() {
    return "Auto vpsk";
  }

    public static void clears() {
  // With typeId 0, mode 0 looks for mobs whose template is 0.
  AutoVpsk.typeId = 0;
    }
}
