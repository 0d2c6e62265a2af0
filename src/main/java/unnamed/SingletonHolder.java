package unnamed;

/**
 * The image loader that the safe box's picture screens share: its configuration, installed once
 * by the first screen, and the engine (dao) that loads and shows the pictures with it.
 */
public final class SingletonHolder {
    public static volatile SingletonHolder instance;

    /** Set once; null until a screen has configured the loader. */
    public ImageLoaderConfig configuration;
    public WorkSpecDao dao;
}
