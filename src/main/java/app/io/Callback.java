/*
 * Single callback taking an int code and an untyped payload object.
 */
package app.io;

public interface Callback {
    void handle(int code, Object payload);
}
