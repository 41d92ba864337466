import app.io2.MyVector;

/**
 * The widgets laid out on the canvas, and the area they take.
 */
final class Layout {
    static MyVector widgets = new MyVector();
    static int left;
    static int top;
    static int width;
    static int height;
}
