/*
 * An empty subclass of MyVector that adds no members of its own.
 */
package app.io2;

public final class ItemVector extends MyVector {
}
