// Stand-in for com.theartofdev.edmodo.cropper.CropImageView (Android-Image-Cropper): only its
// guidelines setting is used, the enum Guidelines under its obfuscated name d_2.
package com.theartofdev.edmodo.cropper;

public final class CropImageView {
    private CropImageView() {
    }

    /** Guidelines: when the crop window shows its guide lines. */
    public enum d_2 {
        ON_TOUCH,
        ON
    }
}
