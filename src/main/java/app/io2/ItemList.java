package app.io2;

/**
 * The MenuItems of a MenuBar.
 */
public class ItemList extends MyVector {
}
