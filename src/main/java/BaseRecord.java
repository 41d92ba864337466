/**
 * The base of ResourceTable; ResourceTable uses none of its members.
 */
public abstract class BaseRecord {
}
