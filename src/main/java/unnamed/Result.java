/*
 * Carries a success flag and an optional error; SUCCESS is a shared instance for a success with no
 * error.
 */
package unnamed;

public class Result {

    public final boolean success;
    public final Throwable error;

    public static final Result SUCCESS = new Result(true, null, null);

    public Result(boolean success, String msg, Exception error) {
        this.success = success;
        this.error = error;
    }

    public void reset() {
    }

}
