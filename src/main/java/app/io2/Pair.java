/*
 * Couples two Slot values; constructor arguments replace the Slots the field initializers create.
 */
package app.io2;

public final class Pair {

    public Slot first = new Slot();
    public Slot second = new Slot();

    public Pair(final Slot first,
                final Slot second) {
        this.first = first;
        this.second = second;
    }

}
