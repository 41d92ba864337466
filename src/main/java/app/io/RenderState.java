package app.io;

/**
 * Whether sprites and effects are left undrawn.
 */
public final class RenderState {
    public static boolean disabled;
}
