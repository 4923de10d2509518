// Stand-in for androidx.versionedparcelable.VersionedParcel (AndroidX versionedparcelable), under the
// project name parcel.DataStream: a stream of numbered fields; the subclass says how values are
// written and read (copy = createSubParcel, startField = setOutputField, patchLength = closeField,
// seekToKey = readField). The three maps cache reflection lookups, shared by sub-streams.
package parcel;

import android.os.Parcelable;

import java.lang.reflect.Method;

import collection.CacheMap;

public abstract class DataStream {
    public final CacheMap<String, Method> readMethods;
    public final CacheMap<String, Method> writeMethods;
    public final CacheMap<String, Class> classes;

    public DataStream(CacheMap<String, Method> readMethods, CacheMap<String, Method> writeMethods, CacheMap<String, Class> classes) {
        this.readMethods = readMethods;
        this.writeMethods = writeMethods;
        this.classes = classes;
    }

    public abstract DataStream copy();

    public abstract void patchLength();

    public abstract boolean readBoolean();

    public abstract byte[] readByteArray();

    public abstract CharSequence readCharSequence();

    public abstract int readInt();

    public abstract <T extends Parcelable> T readParcelable();

    public abstract String readString();

    public abstract boolean seekToKey(int fieldId);

    public abstract void startField(int fieldId);

    public abstract void writeBoolean(boolean value);

    public abstract void writeByteArray(byte[] bytes);

    public abstract void writeCharSequence(CharSequence charSequence);

    public abstract void writeInt(int value);

    public abstract void writeParcelable(Parcelable parcelable);

    public abstract void writeString(String value);
}
