/*
 * A Vector subtype under its own name, with no members added.
 */
package app.io2;

import java.util.Vector;

public class MyVector extends Vector {
}
