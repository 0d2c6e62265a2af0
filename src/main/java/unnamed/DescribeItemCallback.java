package unnamed;

/** Told about the items of a list it follows: focus, changes and errors. */
public interface DescribeItemCallback {
    void focused(ItemData selected);

    void changed(ItemData selected);

    void onError(NetworkStateNotifier error);

    void onItemChanged(ItemData changedData);
}
