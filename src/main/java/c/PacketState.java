/*
 * Mutable holder of text, buffer, length, capacity and position; no logic.
 */
package c;

public final class PacketState {

    public String text = "";
    public int length;
    public PacketBuffer buffer;
    public int capacity;
    public int position;

    public PacketState() {
    }
}
