package client;

import app.io2.MyVector;

/**
 * The packets a PacketWriter holds.
 */
public final class OffsetList extends MyVector {
}
