package app.io2;

/**
 * The records (Frame) of the party the player is in.
 */
public final class Party {
    public static final MyVector frames = new MyVector();
}
