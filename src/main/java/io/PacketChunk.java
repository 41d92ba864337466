package io;

/**
 * The chunk of a SeekRecord; nothing reads or writes its members.
 */
public final class PacketChunk {
}
