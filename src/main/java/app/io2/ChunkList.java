/*
 * A MyVector subtype; ChatBuffer keeps its wrapped lines in one.
 */
package app.io2;

public final class ChunkList extends MyVector {
}
