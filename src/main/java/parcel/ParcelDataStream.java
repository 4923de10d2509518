/*
 * Adapts an Android Parcel to the DataStream read and write calls. On the write side, each field
 * is framed as a size int, an id int, then the payload. startField writes a zero placeholder for
 * the size, and patchLength later fills in the real byte count. On the read side, seekToKey uses
 * those sizes to jump from header to header between startPosition and endPosition. copy opens a
 * child stream bounded by the field just found.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.activity.k_2;

import java.lang.reflect.Method;

import collection.CacheMap;

public final class ParcelDataStream extends DataStream {
    public final int endPosition;
    public final Parcel parcel;
    public final String prefix;
    /**
     * Start of the next unread field header; it advances by each field's stored size.
     */
    public int readPosition;
    public final int startPosition;
    /**
     * Maps a field id to the parcel position of its size slot. A repeated id overwrites the
     * earlier position.
     */
    public final SparseIntArray offsets = new SparseIntArray();
    public int currentKey = -1;
    /**
     * Id of the field whose size is still pending; at -1, patchLength does nothing.
     */
    public int openKeyPosition = -1;

    public ParcelDataStream(Parcel parcel) {
        // Covers the parcel from its current data position to its data size, with fresh caches.
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new CacheMap<String, Method>(),
                new CacheMap<String, Method>(), new CacheMap<String, Class>());
    }

    public ParcelDataStream(Parcel parcel, int startPosition, int endPosition, String prefix,
            CacheMap<String, Method> readMethods, CacheMap<String, Method> writeMethods,
            CacheMap<String, Class> classes) {
        super(readMethods, writeMethods, classes);
        this.parcel = parcel;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.readPosition = startPosition;
        this.prefix = prefix;
    }

    @Override
    public final DataStream copy() {
        Parcel parcel = this.parcel;
        int position = parcel.dataPosition();
        int end = this.readPosition;
        // If no field has been sought yet, the child runs to this stream's end. Otherwise it stops
        // at readPosition, which is the header after the field just found.
        end = end == this.startPosition ? this.endPosition : end;
        String childPrefix = k_2.p(new StringBuilder(), this.prefix, "  ");
        CacheMap<String, Method> readMethods = this.readMethods;
        CacheMap<String, Method> writeMethods = this.writeMethods;
        CacheMap<String, Class> classes = this.classes;
        return new ParcelDataStream(parcel, position, end, childPrefix, readMethods, writeMethods, classes);
    }

    // Writes the byte length of the field opened last into its header slot.
    @Override
    public final void patchLength() {
        int fieldId = this.openKeyPosition;
        if (fieldId < 0) {
            return;
        }
        int headerPosition = this.offsets.get(fieldId);
        int position = this.parcel.dataPosition();
        this.parcel.setDataPosition(headerPosition);
        // The stored size counts from the size slot itself, so it includes the 8 header bytes. A
        // slot at 100 with one int of payload ends at 112 and stores 12.
        this.parcel.writeInt(position - headerPosition);
        this.parcel.setDataPosition(position);
    }

    @Override
    public final boolean readBoolean() {
        // Any non-zero int reads as true; writeBoolean writes 1 or 0.
        return this.parcel.readInt() != 0;
    }

    @Override
    public final byte[] readByteArray() {
        int length = this.parcel.readInt();
        // A negative length means null, matching the -1 that writeByteArray writes for a null
        // array.
        if (length < 0) {
            return null;
        }
        byte[] bytes = new byte[length];
        this.parcel.readByteArray(bytes);
        return bytes;
    }

    @Override
    public final CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this.parcel);
    }

    @Override
    public final int readInt() {
        return this.parcel.readInt();
    }

    @Override
    public final <T extends Parcelable> T readParcelable() {
        return this.parcel.readParcelable(ParcelDataStream.class.getClassLoader());
    }

    @Override
    public final String readString() {
        return this.parcel.readString();
    }

    // Skips field by field until the requested id is reached or passed.
    @Override
    public final boolean seekToKey(int fieldId) {
        while (true) {
            int position = this.readPosition;
            int end = this.endPosition;
            if (position >= end) break;
            int key = this.currentKey;
            if (key == fieldId) {
                return true;
            }
            // Ids are compared as decimal strings, not numbers. The starting key -1 sorts below
            // any non-negative id, but "2" sorts after "10", so seeking 10 from key 2 returns
            // false at once.
            if (String.valueOf(key).compareTo(String.valueOf(fieldId)) <= 0) {
                this.parcel.setDataPosition(this.readPosition);
                int size = this.parcel.readInt();
                // After the header is read, the parcel sits at the field's payload, which is where
                // the caller reads after a true result.
                this.currentKey = this.parcel.readInt();
                this.readPosition += size;
                continue;
            }
            return false;
        }
        return this.currentKey == fieldId;
    }

    @Override
    public final void startField(int fieldId) {
        // The previous field is closed first, so fields are laid out one after another rather than
        // nested.
        this.patchLength();
        this.openKeyPosition = fieldId;
        this.offsets.put(fieldId, this.parcel.dataPosition());
        this.writeInt(0);
        this.writeInt(fieldId);
    }

    @Override
    public final void writeBoolean(boolean value) {
        this.parcel.writeInt(value ? 1 : 0);
    }

    @Override
    public final void writeByteArray(byte[] bytes) {
        if (bytes != null) {
            int length = bytes.length;
            this.parcel.writeInt(length);
            // Parcel.writeByteArray writes its own length before the bytes, and
            // Parcel.readByteArray(byte[]) checks that length against the array it is given.
            this.parcel.writeByteArray(bytes);
            return;
        }
        this.parcel.writeInt(-1);
    }

    @Override
    public final void writeCharSequence(CharSequence charSequence) {
        TextUtils.writeToParcel(charSequence, this.parcel, 0);
    }

    @Override
    public final void writeInt(int value) {
        this.parcel.writeInt(value);
    }

    @Override
    public final void writeParcelable(Parcelable parcelable) {
        this.parcel.writeParcelable(parcelable, 0);
    }

    @Override
    public final void writeString(String value) {
        this.parcel.writeString(value);
    }
}
