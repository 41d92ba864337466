package app;

/**
 * The type of ItemFields' context field. ItemFields reads none of its members.
 */
public final class Context {
}
