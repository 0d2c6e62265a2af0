/*
 * Exposes a host's intent and a way to close that host.
 */
package unnamed;

import android.content.Intent;

public interface IntentHost {
    void close();

    Intent getIntent();
}
