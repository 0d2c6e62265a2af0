/*
 * One Parcelable creator serving four saved-state types, chosen by kind: 0 the empty
 * AbsSavedState, 1 DrawerLayout.SavedState, 2 ParcelableSparseArray, any other value
 * ExtendableSavedState. Both createFromParcel overloads and newArray switch on the same kind, so
 * arrays match the type read.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.internal.ParcelableSparseArray;
import com.google.android.material.stateful.ExtendableSavedState;

public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    /**
     * Fixed at construction; one instance serves exactly one saved-state type.
     */
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override // android.os.Parcelable$ClassLoaderCreator
    public Object createFromParcel(Parcel source, ClassLoader loader) {
        switch (kind) {
        case 0:
            // Kind 0 accepts only a null nested state and returns the shared EMPTY_STATE instance;
            // a non-null one throws IllegalStateException.
            Parcelable superState = source.readParcelable(loader);
            if (superState == null) {
                return AbsSavedState.EMPTY_STATE;
            }

            throw new IllegalStateException("superState must be null");
        case 1:
            return new DrawerLayout.SavedState(source, loader);
        case 2:
            return new ParcelableSparseArray(source, loader);
        default:
            return new ExtendableSavedState(source, loader);
        }
    }

    @Override // android.os.Parcelable$Creator
    public Object[] newArray(int size) {
        switch (kind) {
        case 0:
            return new AbsSavedState[size];
        case 1:
            return new DrawerLayout.SavedState[size];
        case 2:
            return new ParcelableSparseArray[size];
        default:
            return new ExtendableSavedState[size];
        }
    }

    @Override // android.os.Parcelable$Creator
    public Object createFromParcel(Parcel source) {
        // Same dispatch as the loader overload, passing null as the class loader to readParcelable
        // and each constructor.
        switch (kind) {
        case 0:
            Parcelable superState = source.readParcelable(null);
            if (superState == null) {
                return AbsSavedState.EMPTY_STATE;
            }

            throw new IllegalStateException("superState must be null");
        case 1:
            return new DrawerLayout.SavedState(source, null);
        case 2:
            return new ParcelableSparseArray(source, null);
        default:
            return new ExtendableSavedState(source, null);
        }
    }
}
