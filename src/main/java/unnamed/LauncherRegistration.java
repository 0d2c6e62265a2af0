/*
 * Holds what it needs to register an activity-result launcher for a fragment. registerLauncher
 * gets a registry from the provider and registers the contract and callback under the string from
 * the fragment's d(). It then publishes the resulting launcher through the shared AtomicReference.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class LauncherRegistration {
    public final ResultCallback resultCallback;
    public final ResultContract contract;
    public final AtomicReference launcherRef;
    public final androidx.fragment.app.b fragment;
    public final ProviderFunction registryProvider;

    public LauncherRegistration(androidx.fragment.app.b fragment, ProviderFunction fn, AtomicReference launcherRef, ResultContract m, ResultCallback callback) {
        this.fragment = fragment;
        this.registryProvider = fn;
        this.launcherRef = launcherRef;
        this.contract = m;
        this.resultCallback = callback;
    }

    public final void registerLauncher() {
        androidx.fragment.app.b f = this.fragment;
        String key = f.d();

        // The provider is applied with a null argument, and its result is cast to the registry
        // type.
        androidx.activity.result.a registry = (androidx.activity.result.a) this.registryProvider.apply(null);
        RegistryLauncher l = registry.d(key, f, this.contract, this.resultCallback);

        // Code that reads launcherRef gets the launcher only after this call; until then the
        // reference holds whatever it held before.
        this.launcherRef.set(l);
    }
}
