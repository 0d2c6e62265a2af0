/*
 * Wraps one list of log requests and derives equality, hashing and text from it, so two instances
 * are equal when their lists hold equal elements in the same order. The constructor keeps the
 * caller's ArrayList itself, so later edits to that list change all three results.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class BatchedLogRequest {
    public final List logRequests;

    public BatchedLogRequest(ArrayList list) {
        this.logRequests = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof BatchedLogRequest) {
            if (this.logRequests.equals(((BatchedLogRequest) obj).logRequests)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // An empty list hashes to 1, giving 1000003 ^ 1 = 1000002.
        return 1000003 ^ this.logRequests.hashCode();
    }

    @Override
    public final String toString() {
        return "BatchedLogRequest{logRequests=" + String.valueOf(this.logRequests) + "}";
    }
}
