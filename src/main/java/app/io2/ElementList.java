/*
 * A MyVector subtype with no members of its own.
 */
package app.io2;

public final class ElementList extends MyVector {
}
