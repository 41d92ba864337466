package io;

import app.io2.Diagnostics;

/**
 * The name Pump gives the count of the messages the send queue has written.
 */
final class Ticker {
    static void tick() {
        Diagnostics.onPacket();
    }
}
