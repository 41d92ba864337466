/*
 * A spec whose apply pauses through BaseSpec when the current server state has zero or fewer
 * pending entries.
 */
package app.io;

import app.io2.ServerState;

public final class PkBossSpec extends BaseSpec {

    @Override
    public final void apply() {
        if (ServerState.current().pendingCount
                <= 0) {
            BaseSpec.pause(true);
            return;
        }
        throw null;
    }

    @Override
    public final String toString() {
        return "PKBoss S";
    }

}
