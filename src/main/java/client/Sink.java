package client;

/**
 * Where a Packet is written.
 */
public interface Sink {
}
