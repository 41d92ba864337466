package app.io2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Rules of first-commit classes the jobs rest on: the timed entries the screen shows, the option
 * texts.
 */
public class RulesTest {
    @Test
    public void timedEntriesCountDownAndOnlyFlagOneExpires() {
        assertEquals("1:2", CountdownTimer.formatTime(3725));
        assertEquals("2:5", CountdownTimer.formatTime(125));
        assertEquals("42", CountdownTimer.formatTime(42));
        CountdownTimer kept = new CountdownTimer((short) 1, (short) 0, -5L, "a", (byte) 2);
        kept.checkExpired();
        assertFalse(kept.expired);
        CountdownTimer ends = new CountdownTimer((short) 1, (short) 0, -5L, "a", (byte) 1);
        ends.checkExpired();
        assertTrue(ends.expired);
        // flag 0 takes the third argument as the deadline itself
        CountdownTimer absolute = new CountdownTimer((short) 1, (short) 0, 1234L, "a", (byte) 0);
        assertEquals(1234L, absolute.deadline);
    }

    @Test
    public void optionTextsPutTheValueInTheLabelInThousandthsForSomeTypes() {
        Encoder.templates = new Encoder[]{new Encoder(0, 0, "Tấn công +#"), new Encoder(1, 62, "Né #%")};
        assertEquals("Tấn công +2500", new Attribute(0, 2500).getText());
        assertEquals("Né 2.5%", new Attribute(1, 2500).getText());
    }
}
