/*
 * Declares one asynchronous initialization call that takes an AnimationBase callback.
 */
package unnamed;

public interface AppContext {

    void initializeAsync(AnimationBase callback);
}
