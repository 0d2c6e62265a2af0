/*
 * Pairs a billing response code with a readable message.
 */
package unnamed;

public final class IabResult {
    public final int response;
    public final String message;

    public IabResult(int code, String message) {
        this.response = code;
        // A null or blank message becomes just the code's description; otherwise the description
        // is appended as "message (response: description)".
        this.message = (message != null && message.trim().length() != 0)
                ? message + " (response: " + BillingResponses.describe(code) + ")"
                : BillingResponses.describe(code);
    }

    @Override
    public final String toString() {
        return "IabResult: " + this.message;
    }
}
