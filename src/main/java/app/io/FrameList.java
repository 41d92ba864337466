package app.io;

import app.io2.MyVector;

/**
 * The items FrameTable keeps, and the lines it describes them by.
 */
public final class FrameList extends MyVector {
}
