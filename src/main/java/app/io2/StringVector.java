/*
 * A MyVector subclass that adds no members of its own.
 */
package app.io2;

public class StringVector extends MyVector {
}
