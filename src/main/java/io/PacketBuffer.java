package io;

/**
 * The buffer a SeekRecord is kept for; nothing reads or writes its members.
 */
public final class PacketBuffer {
}
