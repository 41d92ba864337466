package app.io2;

public final class BossStateHandler
    extends BaseHandler 
{
    @Override
    public final void handle() {
        // Pauses when no boss is pending; with one pending, fights the nearest live mob of the
        // map, the boss.
        if (ServerState.current().pendingCount <= 0) {
            BaseHandler.setEnabled(true);
        } else {
            Mob boss = AutoList.nearestMob();
            if (boss != null) {
                Char me = Char.getMyChar();
                if (me.cx != boss.x || me.cy != boss.y) {
                    Char.moveMyCharTo(boss.x, boss.y);
                }
                Service.getInstance().attack(boss.id);
            }
        }
    }
    @Override
    public final String toString() {
        return "PKBoss S";
    }
}
