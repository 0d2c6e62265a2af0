/*
 * Converts one Element into another; implementations supply the mapping.
 */
package unnamed;

public interface Transformer {
    Element transform(Element input);
}
