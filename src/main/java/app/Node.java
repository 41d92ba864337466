package app;

import app.io2.MyVector;

/**
 * Registry's list of options.
 */
public final class Node extends MyVector {
}
