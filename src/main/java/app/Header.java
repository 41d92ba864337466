package app;

/**
 * The type of ItemFields' header field. ItemFields reads none of its members.
 */
public final class Header {
}
