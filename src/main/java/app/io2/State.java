/*
 * Mutable flags and an index; index starts at -1 and done starts false.
 */
package app.io2;

public final class State {

    public boolean found;

    public int index = -1;
    public boolean done = false;

}
