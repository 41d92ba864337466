package app;

public final class Registry {
    public final Registry build() {
        Registry result = new Registry();
        result.header = header;
        if (children != null) {
            // Each entry is rebuilt, so edits to the copy's entries never reach this registry.
            // Null children stay null in the copy.
            result.children = new Node();
            int cursor3 = 0;
            while (cursor3 < children.size()) {
                Entry entry = new Entry();
                entry.name = ((Entry) children.elementAt(cursor3)).name;
                entry.value = ((Entry) children.elementAt(cursor3)).value;
                result.children.addElement(entry);
                cursor3 = cursor3 + 1;
            }
        }
        // Remaining fields are assigned directly, so any object-typed ones are shared between both
        // registries.
        result.version = version;
        result.flags = flags;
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
