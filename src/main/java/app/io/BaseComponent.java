package app.io;

/**
 * The empty base of Panel.
 */
public abstract class BaseComponent {
}
