// Stand-in for androidx.customview.view.AbsSavedState (AndroidX customview, obfuscated m0.a_2): a
// view's saved state that carries its superclass's state in b, read from a parcel (EMPTY_STATE when
// there was none; CREATOR reads EMPTY_STATE back when a subclass writes it).
package m0;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class a_2 implements Parcelable {
    public static final a_2 EMPTY_STATE = new a_2() {
    };

    public final Parcelable b;

    private a_2() {
        b = null;
    }

    protected a_2(Parcel source, ClassLoader loader) {
        Parcelable superState = source.readParcelable(loader);
        b = superState != null ? superState : EMPTY_STATE;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(b, flags);
    }

    public static final Creator<a_2> CREATOR = new ClassLoaderCreator<a_2>() {
        @Override
        public a_2 createFromParcel(Parcel in, ClassLoader loader) {
            if (in.readParcelable(loader) != null) {
                throw new IllegalStateException("superState must be null");
            }
            return EMPTY_STATE;
        }

        @Override
        public a_2 createFromParcel(Parcel in) {
            return createFromParcel(in, null);
        }

        @Override
        public a_2[] newArray(int size) {
            return new a_2[size];
        }
    };
}
