package app;

import app.io2.Attribute;

public final class SessionState {

    /** The fields copy() copies: the item's options (Attribute) in nodes, the rest as they are. */
    public Object header;
    public NodeList nodes;
    public String title;
    public Object owner;
    public long timeout;
    public int flags;
    public int mode;
    public int limit;
    public Object buffer;
    public int depth;
    public int index;
    public Object cache;
    public Object parent;
    public Object root;
    public String label;
    public int status;
    public int version;

    /** Returns a copy; the node list gets new nodes, all other fields are copied as they are. */
    public SessionState copy() {
        SessionState clone = new SessionState();
        clone.header = header;
        // With no node list, the clone's nodes field keeps whatever its constructor set.
        if (nodes != null) {
            clone.nodes = new NodeList();
            for (int i = 0; i < nodes.size(); i++) {
                // New nodes let either list's entries be changed without affecting the other; key
                // and value themselves are assigned, not copied.
                Attribute n = new Attribute(((Attribute) nodes.elementAt(i)).encoder.id, 0);
                n.encoder = ((Attribute) nodes.elementAt(i)).encoder;
                n.value = ((Attribute) nodes.elementAt(i)).value;
                clone.nodes.addElement(n);
            }
        }
        clone.title = title;
        clone.owner = owner;
        clone.timeout = timeout;
        clone.flags = flags;
        clone.mode = mode;
        clone.limit = limit;
        clone.buffer = buffer;
        clone.depth = depth;
        clone.index = index;
        clone.cache = cache;
        clone.parent = parent;
        clone.root = root;
        clone.label = label;
        clone.status = status;
        clone.version = version;
        return clone;
    }
}
