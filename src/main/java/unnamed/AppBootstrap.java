package unnamed;

/**
 * Read by the media screens when they are built, so that this class is loaded with them.
 */
public final class AppBootstrap {
    public static final Object bootstrapValue = new Object();

    private AppBootstrap() {
    }
}
