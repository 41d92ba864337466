/*
 * Mutable flags: found, an index that starts at -1, and closed, which starts false.
 */
package app.io;

public final class State {
	public boolean found;
	public int index=-1;
	public boolean closed=false;
	
}
