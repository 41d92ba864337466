/**
 * What ResourceTable implements; it declares nothing.
 */
public interface Contract {
}
