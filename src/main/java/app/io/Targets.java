package app.io;

import app.io2.MyVector;

/**
 * The characters the waits of ResponseWaiter look for: their names, and the one in hand.
 */
public final class Targets {
    public static Object current;
    public static MyVector names = new MyVector();
}
