/*
 * Callback type that receives a message object paired with an integer id.
 */
package app.io2;

public interface Handler {
    void handle(int id, Object msg);
}
