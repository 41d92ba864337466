import app.io.Callback;

/**
 * The name LayoutPanel gives what its command buttons call back.
 */
public interface LayoutListener extends Callback {
}
