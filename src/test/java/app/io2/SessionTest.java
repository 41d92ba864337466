/*
 * Logs in once through Emulator against the GameServer process that StandIn runs, then checks the
 * encrypted session, the login answer and the data tables in the client's static state. It then
 * kills the server and expects Scheduler to report LOST. The account must be set as a system
 * property before Emulator.start.
 */
package app.io2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The client's own session against the stand-in: key, login, tables, and the lost connection.
 */
public class SessionTest {
    @Test
    public void logsInAndLoadsTheTablesThenReportsTheLoss() throws Exception {
        System.setProperty("game.account", "kenji");
        Emulator.start();
        assertTrue(StandIn.await(() -> Scheduler.state == Status.CLOSED, 20000));
        assertTrue(Session.current.encrypted);
        assertEquals("kenji", Ids.name);
        assertNotNull(Session.version);
        assertEquals(GameMidlet.version, Session.version);
        // The numbers follow GameServer.tables(): key 1 of the first group has value 0*10+1 with
        // two children, and arrays entry 0 row 0 index 2 is required(0, 2) = 10*3 = 30.
        TableLoader first = (TableLoader) TableLoader.firstEntries.get("1");
        assertEquals(1, first.value);
        assertEquals(2, first.children.map.size());
        assertEquals(71, ((TableLoader) TableLoader.fifthEntries.get("7")).value);
        assertEquals(30, ((int[][]) TableLoader.arrayEntries.get("0"))[0][2]);
        assertEquals(60, ((int[][]) TableLoader.arrayEntries.get("1"))[1][11]);

        StandIn.stop();
        assertTrue(StandIn.await(() -> Scheduler.state == Status.LOST, 5000));
        assertSame(Status.LOST, Scheduler.state);
    }
}
