/**
 * The empty base of Board.
 */
public abstract class BaseObject {
}
