package app;

import app.io2.MyVector;

/**
 * SessionState's list of options.
 */
public final class NodeList extends MyVector {
}
