package app.io2;

/**
 * The details a TimedRecord carries; nothing reads or writes its members.
 */
public final class PacketStream {
}
