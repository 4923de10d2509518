/*
 * Parcelable saved state that carries string-keyed Bundles along with what its superclass holds.
 * writeToParcel first writes the inherited b as a Parcelable, then a count, the keys as a string
 * array and the bundles as a typed array. The constructor passes the parcel to the superclass
 * constructor, then reads the count, keys and bundles in the same order, so the write and read
 * sides must change together.
 */
package app.savedstate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.k_2;

import m.g_2;

public final class ExtendableSavedState extends m0.a_2 {
    /**
     * The two-argument createFromParcel passes the class loader on to the constructor; the plain
     * one passes null.
     */
    public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {
        @Override // android.os.Parcelable.Creator
        public final ExtendableSavedState createFromParcel(Parcel parcel) {
            return new ExtendableSavedState(parcel, null);
        }

        @Override // android.os.Parcelable.ClassLoaderCreator
        public final ExtendableSavedState createFromParcel(Parcel parcel, ClassLoader classLoader) {
            return new ExtendableSavedState(parcel, classLoader);
        }

        @Override // android.os.Parcelable.Creator
        public final ExtendableSavedState[] newArray(int size) {
            return new ExtendableSavedState[size];
        }
    };

    public final g_2<String, Bundle> d;

    @Override
    public final String toString() {
        StringBuilder builder = k_2.s("ExtendableSavedState{");
        builder.append(Integer.toHexString(System.identityHashCode(this)));
        builder.append(" states=");
        builder.append(this.d);
        builder.append("}");
        return builder.toString();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.b, flags);
        // Both arrays are filled index by index, so keys[i] and bundles[i] stay paired.
        int size = this.d.d;
        parcel.writeInt(size);
        String[] strArr = new String[size];
        Bundle[] bundleArr = new Bundle[size];
        for (int index = 0; index < size; index++) {
            strArr[index] = this.d.h(index);
            bundleArr[index] = this.d.k(index);
        }
        parcel.writeStringArray(strArr);
        parcel.writeTypedArray(bundleArr, 0);
    }

    public ExtendableSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        int readInt = parcel.readInt();
        // The arrays are sized from the count that was read, so they match the written lengths.
        // With a count of 0, no entries are put.
        String[] strArr = new String[readInt];
        parcel.readStringArray(strArr);
        Bundle[] bundleArr = new Bundle[readInt];
        parcel.readTypedArray(bundleArr, Bundle.CREATOR);
        this.d = new g_2<>(readInt);
        for (int index = 0; index < readInt; index++) {
            this.d.put(strArr[index], bundleArr[index]);
        }
    }
}
