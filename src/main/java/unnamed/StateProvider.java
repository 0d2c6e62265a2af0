package unnamed;

/**
 * Interface cho class cung cấp mảng trạng thái.
 */
public interface StateProvider {
    /**
     * Returns the state array given by the implementing class.
     */
    int[] getState();
}
