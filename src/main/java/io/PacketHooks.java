package io;

import app.io2.MessageHandler;

/**
 * The name PacketWriter gives the incoming-message handler.
 */
final class PacketHooks {
    static void onRead(byte command, byte[] data) {
        MessageHandler.handle(command, data);
    }
}
