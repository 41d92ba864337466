/**
 * Describes one entry at a fixed long offset, with a kind byte, a name and an enabled flag set
 * once at construction; only value can change, and it starts at -1 until assigned.
 */
public final class Offset {

    private final String name;
    final long offset;
    public byte value;
    private final boolean enabled;
    private final byte kind;

    public Offset(final long offset, final byte kind, final String name, final boolean enabled) {
        this.name = name;
        this.offset = offset;
        this.kind = kind;
        this.enabled = enabled;
        this.value = -1;
    }

    public final byte getKind() {
        return this.kind;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final String getName() {
        return this.name;
    }
}
