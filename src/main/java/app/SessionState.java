package app;

public final class SessionState {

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
                Node n = new Node();
                n.key = ((Node) nodes.elementAt(i)).key;
                n.value = ((Node) nodes.elementAt(i)).value;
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
