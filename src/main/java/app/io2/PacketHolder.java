package app.io2;

/**
 * The kind PacketTypes.isKindValid tests, shared by every PacketTypes.
 */
public final class PacketHolder {
    public static int kind;
}
