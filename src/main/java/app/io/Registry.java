/*
 * Holds a public entry array and a separate count; nothing ties them together.
 */
package app.io;

public final class Registry {
    public RegistryEntry[] entries;
    public int count;
}
