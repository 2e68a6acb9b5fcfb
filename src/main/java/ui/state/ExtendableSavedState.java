/*
 * Saved view state that carries string-keyed Bundles alongside the parent's state. The parcel
 * layout is the parent's state, an entry count, the key array, then the Bundle array. The reading
 * constructor consumes them in that same order and pairs keys with Bundles by index.
 */
package ui.state;

import androidx.customview.view.AbsSavedState;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;

import parcel.ParcelCreator;

public final class ExtendableSavedState
        extends AbsSavedState {
    public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new ParcelCreator(5);
    public final SimpleArrayMap states;

    public ExtendableSavedState(Parcel parcel, ClassLoader loader) {
        super(parcel, loader);
        // Must mirror writeToParcel: count first, then keys, then Bundles. Any change to the order
        // on one side misreads the parcel on the other.
        int count = parcel.readInt();
        String[] keys = new String[count];
        parcel.readStringArray(keys);
        Bundle[] bundles = new Bundle[count];
        parcel.readTypedArray(bundles, Bundle.CREATOR);
        // Sized to the count, so a parcel with 0 entries yields an empty map.
        this.states = new SimpleArrayMap(count);
        int index = 0;
        while (index < count) {
            this.states.put(keys[index], bundles[index]);
            index++;
        }
    }

    public ExtendableSavedState(Parcelable superState) {
        super(superState);
        // A state made from a parent state alone starts with an empty map, and writes a count of 0
        // unless entries are added.
        this.states = new SimpleArrayMap(0);
    }

    public String toString() {
        return "ExtendableSavedState{" + Integer.toHexString(System.identityHashCode(this)) + " states=" + this.states + "}";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        int count = this.states.size();
        parcel.writeInt(count);
        String[] keys = new String[count];
        Bundle[] bundles = new Bundle[count];
        int index = 0;
        while (index < count) {
            // Keys and values are copied by index so that keys[i] pairs with bundles[i], the
            // pairing the reading constructor restores.
            keys[index] = ((String) this.states.keyAt(index));
            bundles[index] = ((Bundle) this.states.valueAt(index));
            index++;
        }
        parcel.writeStringArray(keys);
        parcel.writeTypedArray(bundles, 0);
    }
}
