/*
 * Final BaseComponent subclass with a package-private constructor, so only code in app.io can
 * create it.
 */
package app.io;

public final class Panel extends BaseComponent {
    Panel() {
    }
}
