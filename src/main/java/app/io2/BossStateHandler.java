package app.io2;

public final class BossStateHandler
    extends BaseHandler 
{
    @Override
    public final void handle() {
        // Enables handling only when nothing is pending; any positive pending count throws
        // instead.
        if (ServerState.current().pendingCount <= 0) {
            BaseHandler.setEnabled(((boolean)(true)));
        } else {
            throw new NullPointerException();
        }
    }
    @Override
    public final String toString() {
        return "PKBoss S";
    }
}
