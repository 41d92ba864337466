package app;

import app.io2.Attribute;
import app.io2.MyVector;

/**
 * Copies an item's option list (Attribute), each option rebuilt, for the copies of an item.
 */
final class OptionCopies {
    static MyVector copy(MyVector options) {
        if (options == null) {
            return null;
        }
        MyVector copy = new MyVector();
        for (int i = 0; i < options.size(); i++) {
            Attribute option = (Attribute) options.elementAt(i);
            copy.addElement(option == null ? null : new Attribute(option.encoder.id, option.value));
        }
        return copy;
    }
}
