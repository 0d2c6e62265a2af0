package androidx.savedstate;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

/**
 * Owns the saved-state registry for one owner and wires restore and save of its bundle under a
 * fixed key.
 */
public final class SavedStateController {
    public final SavedStateRegistryOwner owner;
    public final SavedStateRegistry registry;

    public SavedStateController(SavedStateRegistryOwner owner) {
        this.owner = owner;
        this.registry = new SavedStateRegistry();
    }

    /**
     * Must run while the owner's lifecycle is still INITIALIZED and only once; a second call
     * throws, as does a call after the lifecycle has moved on.
     */
    public final void performRestore(Bundle savedState) {
        SavedStateRegistryOwner owner = this.owner;
        Lifecycle lifecycle = owner.getLifecycle();
        if (lifecycle.getCurrentState() == Lifecycle.State.INITIALIZED) {
            // The recreator observer is attached before the registry's own observer, so both see
            // the lifecycle from the start.
            lifecycle.addObserver(new Recreator(owner));
            SavedStateRegistry registry = this.registry;
            if (!registry.isRestored()) {
                // A null saved state leaves the registry's bundle untouched, so a fresh start
                // restores nothing. The registry reads its bundle under
                // "androidx.lifecycle.BundlableSavedStateRegistry.key", attaches its own observer
                // and is marked restored only after that, so a failure leaves it restorable.
                registry.performRestore(lifecycle, savedState);
                return;
            }
            throw new IllegalStateException("SavedStateRegistry was already restored.");
        }
        throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
    }

    /**
     * Writes unconsumed restored state first, then each provider's current state, so a provider
     * with the same key overwrites the old entry.
     */
    public final void performSave(Bundle outBundle) {
        SavedStateRegistry registry = this.registry;
        // The registry iterates its providers with an iterator registered with its map, so entries
        // added or removed during saving do not break the loop, and writes the result under
        // "androidx.lifecycle.BundlableSavedStateRegistry.key".
        registry.performSave(outBundle);
    }
}
