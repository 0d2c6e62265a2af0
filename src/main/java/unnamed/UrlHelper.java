package unnamed;

/** The address of a server request, kept hidden in the code until first use (see AppUtils.decode). */
public final class UrlHelper {
    private UrlHelper() {
    }

    public static String getUrl(String hidden) {
        return AppUtils.decode(hidden);
    }
}
