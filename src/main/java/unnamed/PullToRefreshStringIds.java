/*
 * Holds string resource ids for the pull, refreshing and release labels: one set for pulling from
 * the top and one for pulling from the bottom.
 */
package unnamed;

// String resource ids for the pull-to-refresh labels
public abstract class PullToRefreshStringIds {

    public static int pull_to_refresh_pull_label = 2131821594;
    public static int pull_to_refresh_refreshing_label = 2131821595;
    public static int pull_to_refresh_release_label = 2131821596;

    public static int pull_to_refresh_from_bottom_pull_label = 2131821591;
    public static int pull_to_refresh_from_bottom_refreshing_label = 2131821592;
    public static int pull_to_refresh_from_bottom_release_label = 2131821593;

}
