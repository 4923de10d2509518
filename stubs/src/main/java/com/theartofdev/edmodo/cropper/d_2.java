// Stand-in for com.theartofdev.edmodo.cropper.CropImage (Android-Image-Cropper, obfuscated name d_2):
// holds the crop screen's result type, d_2.a_2 = CropImage.ActivityResult, whose c is the Uri of the
// cropped image file.
package com.theartofdev.edmodo.cropper;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public final class d_2 {
    private d_2() {
    }

    public static final class a_2 implements Parcelable {
        /** The cropped image (a file Uri); null when the crop failed. */
        public final Uri c;

        public a_2(Uri uri) {
            this.c = uri;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(c, flags);
        }

        public static final Creator<a_2> CREATOR = new Creator<a_2>() {
            @Override
            public a_2 createFromParcel(Parcel in) {
                return new a_2(in.readParcelable(Uri.class.getClassLoader()));
            }

            @Override
            public a_2[] newArray(int size) {
                return new a_2[size];
            }
        };
    }
}
