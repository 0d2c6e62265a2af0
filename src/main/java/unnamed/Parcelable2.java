/*
 * A single-method interface that maps one Object to another.
 */
package unnamed;

public interface Parcelable2 {
    Object apply(Object obj);
}
