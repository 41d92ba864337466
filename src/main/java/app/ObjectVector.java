/*
 * A final StringVector type in this package that adds no members of its own.
 */
package app;

import app.io2.StringVector;

public final class ObjectVector extends StringVector {
}
