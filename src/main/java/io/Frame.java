/*
 * Public holder for a slot array, its count, and pending slots.
 */
package io;

public final class Frame {

	public Slot[] slots;
	public int count;

	public Slot pending[];
}
