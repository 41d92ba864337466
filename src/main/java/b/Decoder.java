package b;

/**
 * The decoder of the hidden string list. It holds no data, so the list stays empty.
 */
final class Decoder {
    static byte[] decode(String name) {
        return new byte[0];
    }
}
