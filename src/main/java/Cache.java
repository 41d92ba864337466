/**
 * The type of ResourceTable's private ref; ResourceTable uses none of its members.
 */
final class Cache {
}
