package app.io;

import app.io2.MyVector;

/**
 * The lines of an OffsetBuffer.
 */
public final class LineList extends MyVector {
}
