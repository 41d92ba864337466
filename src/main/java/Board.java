/**
 * Final BaseObject subclass whose only member is a package-private no-argument constructor.
 */
public final class Board
extends BaseObject {
    Board() {}
}
