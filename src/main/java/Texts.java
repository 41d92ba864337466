/**
 * The labels of LayoutPanel's two command buttons.
 */
final class Texts {
    static String primaryLabel = "";
    static String secondaryLabel = "";
}
