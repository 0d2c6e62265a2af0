/*
 * Callback interface whose single onResult method receives a MapNode result.
 */
package unnamed;

public interface ResultCallback {
    void onResult(MapNode mapNode);
}
