package unnamed;

/**
 * Creates a {@link LoaderManager} for the given host, backed by the host's view model store.
 */
public abstract class ViewModelHelper {

	/**
	 * Returns a new {@link LoaderManager} bound to the given host.
	 *
	 * @param activity host whose view model store is used
	 * @return a LoaderManager instance
	 */
	public static LoaderManager createProvider(LifecycleHost activity) {
		// The host must also implement StoreOwner, or this cast throws ClassCastException.
		StoreOwner impl = (StoreOwner) activity;
		return new LoaderManager(activity, impl.getViewModelStore());
	}
}
