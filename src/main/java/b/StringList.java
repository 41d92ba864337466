package b;

import app.io2.MyVector;

/**
 * The list of the hidden strings.
 */
public final class StringList extends MyVector {
}
