package app.io2;

/**
 * Base of the screens the canvas shows.
 */
public class BaseScreen {
}
