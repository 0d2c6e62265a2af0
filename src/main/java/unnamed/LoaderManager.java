/*
 * Ties a lifecycle owner to a LoaderViewModel drawn from the given ViewModelStore. dump writes a
 * loader heading and the first loader id to a PrintWriter. toString names both this manager and
 * its host by identity hash.
 */
package unnamed;

import java.io.PrintWriter;

public final class LoaderManager extends LoaderManagerBase {
    public final LifecycleOwner host;
    public final LoaderViewModel loaderViewModel;

    public LoaderManager(LifecycleOwner lifecycleOwner, ViewModelStore viewModelStore) {
        this.host = lifecycleOwner;
        // The view model is fetched from the store through ProxyTask with LoaderViewModel.FACTORY;
        // dump reads its loaderInfos.
        this.loaderViewModel = (LoaderViewModel) new ProxyTask(5, viewModelStore, LoaderViewModel.FACTORY).getViewModel(LoaderViewModel.class);
    }

    public final void dump(String str, PrintWriter printWriter) {
        LoaderInfoList loaderInfoList = this.loaderViewModel.loaderInfos;
        // Nothing is printed when no loaders are recorded; otherwise the caller's prefix is
        // written before each line.
        if (loaderInfoList.count > 0) {
            printWriter.print(str);
            printWriter.println("Loaders:");
            if (loaderInfoList.count > 0) {
                StringUtils.checkValue(loaderInfoList.loaders[0]);
                printWriter.print(str);
                printWriter.print("  #");
                printWriter.print(loaderInfoList.ids[0]);
                printWriter.print(": ");
                throw null;
            }
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(128);
        sb.append("LoaderManager{");
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" in ");
        LifecycleOwner lifecycleOwner = this.host;
        // Output looks like LoaderManager{1a2b3c in Host{4d5e6f}}, or LoaderManager{1a2b3c in
        // null}} when there is no host.
        if (lifecycleOwner == null) {
            sb.append("null");
        } else {
            String simpleName = lifecycleOwner.getClass().getSimpleName();
            // Anonymous classes have an empty simple name, so the full name is cut after its last
            // '.' (char 46): a.b.Host$1 becomes Host$1.
            if (simpleName.length() <= 0) {
                simpleName = lifecycleOwner.getClass().getName();
                int lastIndexOf = simpleName.lastIndexOf(46);
                if (lastIndexOf > 0) {
                    simpleName = simpleName.substring(lastIndexOf + 1);
                }
            }
            sb.append(simpleName);
            sb.append('{');
            sb.append(Integer.toHexString(System.identityHashCode(lifecycleOwner)));
        }
        sb.append("}}");
        return sb.toString();
    }
}
