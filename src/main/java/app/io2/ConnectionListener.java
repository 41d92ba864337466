package app.io2;

import app.io.ByteStreamHolder;

/**
 * Hears of a session's packets and of its end.
 */
public interface ConnectionListener {
    void onPacket(ByteStreamHolder message);

    void onConnectionLost();

    void onConnectFailed();
}
