/*
 * Single-method callback that takes a View and returns a boolean whose meaning the implementers
 * decide.
 */
package unnamed;

import android.view.View;

public interface ViewCallback {

    boolean handle(View view);
}
