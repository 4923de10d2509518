// Stand-in for com.theartofdev.edmodo.cropper.CropImageOptions (Android-Image-Cropper): the crop
// settings handed to CropImageActivity, under the field names the code uses:
// e guidelines, n_3/o aspect ratio x/y, m fix aspect ratio, J/K requested output width/height,
// L output request size option (1 none, 2 sampling, 3 resize inside, 4 resize fit, 5 resize exact);
// l() = validate.
package com.theartofdev.edmodo.cropper;

import android.os.Parcel;
import android.os.Parcelable;

public class CropImageOptions implements Parcelable {
    public CropImageView.d_2 e = CropImageView.d_2.ON_TOUCH;
    public int n_3 = 1;
    public int o = 1;
    public boolean m;
    public int J;
    public int K;
    public int L = 1;

    public CropImageOptions() {
    }

    protected CropImageOptions(Parcel in) {
        e = CropImageView.d_2.values()[in.readInt()];
        n_3 = in.readInt();
        o = in.readInt();
        m = in.readByte() != 0;
        J = in.readInt();
        K = in.readInt();
        L = in.readInt();
    }

    public void l() {
        if (n_3 <= 0) {
            throw new IllegalArgumentException("Cannot set aspect ratio value to a number less than or equal to 0.");
        }
        if (o <= 0) {
            throw new IllegalArgumentException("Cannot set aspect ratio value to a number less than or equal to 0.");
        }
        if (J < 0) {
            throw new IllegalArgumentException("Cannot set request width value to a number < 0 ");
        }
        if (K < 0) {
            throw new IllegalArgumentException("Cannot set request height value to a number < 0 ");
        }
        if (L < 1 || L > 5) {
            throw new IllegalArgumentException("Unknown request size option " + L);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(e.ordinal());
        dest.writeInt(n_3);
        dest.writeInt(o);
        dest.writeByte((byte) (m ? 1 : 0));
        dest.writeInt(J);
        dest.writeInt(K);
        dest.writeInt(L);
    }

    public static final Creator<CropImageOptions> CREATOR = new Creator<CropImageOptions>() {
        @Override
        public CropImageOptions createFromParcel(Parcel in) {
            return new CropImageOptions(in);
        }

        @Override
        public CropImageOptions[] newArray(int size) {
            return new CropImageOptions[size];
        }
    };
}
