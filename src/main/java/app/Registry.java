/*
 * Registry carries a set of public fields, and build() returns a new Registry holding the same
 * values. The children list is rebuilt with fresh Attribute entries that keep the original order,
 * while every other object reference is shared with the source.
 */
package app;

import app.io2.Attribute;

public final class Registry {
    /** The fields build() copies: the item's options (Attribute) in children, the rest as is. */
    public Object header;
    public Node children;
    public int version;
    public int flags;
    public Object offsets;
    public int count;
    public int limit;
    public int mode;
    public int state;
    public String label;
    public Object owner;
    public int depth;
    public int size;
    public int index;
    public int base;
    public Object extra;
    public Object marker;

    public final Registry build() {
        Registry result = new Registry();
        result.header = header;
        // A null children list stays null in the copy; an empty one becomes a new empty Node.
        if (children != null) {
            result.children = new Node();
            int i = 0;
            while (i < children.size()) {
                // Each element must be an Attribute, or the cast throws ClassCastException. The
                // new entry then takes the original's encoder and value objects, so only the list
                // and its entries are new.
                Attribute entry = new Attribute(((Attribute) children.elementAt(i)).encoder.id, 0);
                entry.encoder = ((Attribute) children.elementAt(i)).encoder;
                entry.value = ((Attribute) children.elementAt(i)).value;
                result.children.addElement(entry);
                i = i + 1;
            }
        }
        result.version = version;
        result.flags = flags;
        // Object fields such as offsets, owner, extra and marker point to the same instances as
        // the source.
        result.offsets = offsets;
        result.count = count;
        result.limit = limit;
        result.mode = mode;
        result.state = state;
        result.label = label;
        result.owner = owner;
        result.depth = depth;
        result.size = size;
        result.index = index;
        result.base = base;
        result.extra = extra;
        result.marker = marker;
        return result;
    }
}
