package androidx.savedstate;

import android.os.Bundle;

import java.util.Map;

import unnamed.IteratorWithAdditions;
import unnamed.LifecycleRegistry;
import unnamed.LifecycleState;
import unnamed.SafeIterableMap;
import unnamed.SavedStateOwner;
import unnamed.SavedStateProvider;
import unnamed.SavedStateRegistryHolder;
import unnamed.ActionHandler;

/**
 * Owns the saved-state registry for one owner and wires restore and save of its bundle under a
 * fixed key.
 */
public final class SavedStateController {
    public final SavedStateOwner owner;
    public final SavedStateRegistryHolder registry;

    public SavedStateController(SavedStateOwner owner2) {
        this.owner = owner2;
        this.registry = new SavedStateRegistryHolder();
    }

    /**
     * Must run while the owner's lifecycle is still INITIALIZED and only once; a second call
     * throws, as does a call after the lifecycle has moved on.
     */
    public final void performRestore(Bundle savedState) {
        SavedStateOwner owner2 = this.owner;
        ActionHandler lifecycle = owner2.getLifecycle();
        if (((LifecycleRegistry)lifecycle).currentState == LifecycleState.INITIALIZED) {
            // The recreator observer is attached before the registry's own observer, so both see
            // the lifecycle from the start.
            lifecycle.onAttached(new Recreator(owner2));
            SavedStateRegistryHolder registry2 = this.registry;
            if (!registry2.restored) {
                if (savedState != null) {
                    // A null saved state leaves the registry's bundle untouched, so a fresh start
                    // restores nothing.
                    registry2.savedState = savedState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
                }
                lifecycle.onAttached(new SavedStateRegistry$1(registry2));
                // Marked restored only after the observer is attached, so a failure above leaves
                // the registry restorable.
                registry2.restored = true;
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
        SavedStateRegistryHolder registry2 = this.registry;
        registry2.getClass();
        Bundle state = new Bundle();
        Bundle savedState = registry2.savedState;
        if (savedState != null) {
            state.putAll(savedState);
        }
        SafeIterableMap components = registry2.components;
        components.getClass();
        IteratorWithAdditions iteratorWithAdditions = new IteratorWithAdditions(components);
        // The iterator is registered with the map so entries added or removed during saving do not
        // break the loop.
        components.iterators.put(iteratorWithAdditions, Boolean.FALSE);
        while (iteratorWithAdditions.hasNext()) {
            Map.Entry entry = (Map.Entry)iteratorWithAdditions.next();
            state.putBundle((String)entry.getKey(), ((SavedStateProvider)entry.getValue()).saveState());
        }
        outBundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", state);
    }
}
