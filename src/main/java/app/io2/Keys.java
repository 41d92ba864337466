package app.io2;

import app.io.Input;

/**
 * Drops the input held so far, so that the press that opened a menu does not also pick in it.
 */
public final class Keys {
    public static void reset() {
        Input.pointerDown = false;
        Input.pointerReleased = false;
        Input.clickArmed = false;
    }
}
