package app;

import app.io2.Attribute;
import app.io2.MyVector;

public final class ExpiryText {

    /** The item's state and the one that counts as set, its time left, its options (Attribute). */
    public int state;
    public int activeState;
    public long durationMillis;
    public MyVector entries;

    final int currentState() {
        return state;
    }

    public final boolean isFlagSet() {
        return currentState() == activeState;
    }

    // Shows the duration in its largest whole unit, from months down to minutes.
    public final String formatElapsed() {
        String text;
        // Zero and negative durations both show the none label.
        if (durationMillis <= 0L) {
            text = TimeLabels.noneLabel;
        } else if (durationMillis / 1000L >= 2592000L) {
            text = new StringBuffer().append(durationMillis / 1000L / 2592000L).append(" ").append(TimeLabels.monthsLabel).toString();
        } else if (durationMillis / 1000L >= 604800L) {
            text = new StringBuffer().append(durationMillis / 1000L / 604800L).append(" ").append(TimeLabels.weeksLabel).toString();
        } else if (durationMillis / 1000L >= 86400L) {
            text = new StringBuffer().append(durationMillis / 1000L / 86400L).append(" ").append(TimeLabels.daysLabel).toString();
        } else if (durationMillis / 1000L >= 3600L) {
            text = new StringBuffer().append(durationMillis / 1000L / 3600L).append(" ").append(TimeLabels.hoursLabel).toString();
        } else if (durationMillis / 1000L >= 60L) {
            text = new StringBuffer().append(durationMillis / 1000L / 60L).append(" ").append(TimeLabels.minutesLabel).toString();
        } else {
            // A positive duration under 60 seconds gives an empty string, not the none label.
            text = "";
        }
        return text;
    }

    public final boolean isTypeThirtyFour() {
        return app.io.CodeState.code == 34;
    }

    public final boolean isInRange() {
        // Both bounds are inclusive, so modes 40 through 43 count.
        return app.io.CodeState.code >= 40 && app.io.CodeState.code <= 43;
    }

    // Returns the value of the first option whose template has id 85, or -1 if there is none.
    public final int findFirstValue() {
        if (entries != null && entries.size() != 0) {
            for (int i = 0; i < entries.size(); i++) {
                Attribute element = (Attribute) entries.elementAt(i);
                // Null slots are skipped instead of ending the search. The result is the entry's
                // own value, not its template's id.
                if (element != null && element.encoder.id == 85) {
                    return element.value;
                }
            }
            return -1;
        }
        return -1;
    }
}
