package unnamed;

/**
 * The view model that the default factories hand out when the requested class is not built by
 * reflection: it keeps no data of its own, so clearing it has nothing to release.
 */
public final class DefaultListItem extends ViewModelInstanceBase {
    public DefaultListItem() {
    }
}
