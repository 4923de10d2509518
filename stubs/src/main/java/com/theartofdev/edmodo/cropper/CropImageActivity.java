// Stand-in for com.theartofdev.edmodo.cropper.CropImageActivity (Android-Image-Cropper): started
// for result with CROP_IMAGE_EXTRA_BUNDLE {CROP_IMAGE_EXTRA_SOURCE, CROP_IMAGE_EXTRA_OPTIONS}. With no
// source it lets the user pick an image (ACTION_GET_CONTENT for result), crops the picked image as the
// options say (centred window of the fixed aspect ratio, output size by the request size option),
// writes the crop as a JPEG file in the cache dir and finishes RESULT_OK with CROP_IMAGE_EXTRA_RESULT
// (d_2.a_2, its c the file's Uri). A cancelled pick finishes RESULT_CANCELED; a failed crop 204.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {
    static final int PICK_IMAGE_CHOOSER_REQUEST_CODE = 200;
    static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;

    private CropImageOptions options;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE");
        Uri source = null;
        if (bundle != null) {
            source = bundle.getParcelable("CROP_IMAGE_EXTRA_SOURCE");
            options = bundle.getParcelable("CROP_IMAGE_EXTRA_OPTIONS");
        }
        if (options == null) {
            options = new CropImageOptions();
        }
        if (savedInstanceState == null) {
            if (source == null || Uri.EMPTY.equals(source)) {
                Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
                pick.setType("image/*");
                pick.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(pick, PICK_IMAGE_CHOOSER_REQUEST_CODE);
            } else {
                crop(source);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_IMAGE_CHOOSER_REQUEST_CODE) {
            return;
        }
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            crop(data.getData());
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finish();
    }

    private void crop(Uri source) {
        Intent result = new Intent();
        try {
            Bitmap picked;
            try (InputStream in = getContentResolver().openInputStream(source)) {
                picked = BitmapFactory.decodeStream(in);
            }
            if (picked == null) {
                throw new IOException("Failed to load bitmap: " + source);
            }
            Bitmap cropped = resize(cropWindow(picked));
            File out = File.createTempFile("cropped", ".jpg", getCacheDir());
            try (OutputStream stream = new FileOutputStream(out)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            }
            result.putExtra("CROP_IMAGE_EXTRA_RESULT", new d_2.a_2(Uri.fromFile(out)));
            setResult(RESULT_OK, result);
        } catch (IOException | RuntimeException e) {
            result.putExtra("CROP_IMAGE_EXTRA_RESULT", new d_2.a_2(null));
            setResult(CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, result);
        }
        finish();
    }

    /** The largest centred window of the options' aspect ratio (the whole image when it is not fixed). */
    private Bitmap cropWindow(Bitmap image) {
        if (!options.m) {
            return image;
        }
        int width = image.getWidth();
        int height = image.getHeight();
        int cropWidth = width;
        int cropHeight = (int) ((long) width * options.o / options.n_3);
        if (cropHeight > height) {
            cropHeight = height;
            cropWidth = (int) ((long) height * options.n_3 / options.o);
        }
        return Bitmap.createBitmap(image, (width - cropWidth) / 2, (height - cropHeight) / 2,
                Math.max(1, cropWidth), Math.max(1, cropHeight));
    }

    /** Output size by options.L: 2 sampling, 3 resize inside, 4 resize fit, 5 resize exact; 1 keeps the size. */
    private Bitmap resize(Bitmap image) {
        int reqWidth = options.J;
        int reqHeight = options.K;
        if (reqWidth <= 0 || reqHeight <= 0 || options.L == 1) {
            return image;
        }
        int width = image.getWidth();
        int height = image.getHeight();
        if (options.L == 5) {
            return Bitmap.createScaledBitmap(image, reqWidth, reqHeight, true);
        }
        float scale = Math.min(reqWidth / (float) width, reqHeight / (float) height);
        if (options.L == 2) {
            int sample = 1;
            while (width / (sample * 2) >= reqWidth && height / (sample * 2) >= reqHeight) {
                sample *= 2;
            }
            scale = 1f / sample;
        } else if (options.L == 3 && scale >= 1f) {
            return image;
        }
        int outWidth = Math.max(1, Math.round(width * scale));
        int outHeight = Math.max(1, Math.round(height * scale));
        return Bitmap.createScaledBitmap(image, outWidth, outHeight, true);
    }
}
