package app.io;

/**
 * <div style="text-align: justify">
 * The {@code OffsetBase} class is an empty class.
 * </div>
 */
public class OffsetBase {
}
