package unnamed;

import java.util.ArrayList;

/**
 * Told when the user has drawn a pattern; the pattern is the list of the cells touched, in order.
 */
public interface PatternListener2 {
    void onPatternComplete(ArrayList pattern);
}
