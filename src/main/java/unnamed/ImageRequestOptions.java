package unnamed;

/**
 * Options of one image request: whether the option is on for this request, and the media id the
 * image goes with. prepare starts them over from their defaults.
 */
public final class ImageRequestOptions {
    public boolean enabled;
    public int placeholderId;

    /**
     * Back to the defaults, option off and no id, before a request sets its own.
     */
    public void prepare() {
        this.enabled = false;
        this.placeholderId = 0;
    }
}
