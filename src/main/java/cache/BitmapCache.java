package cache;

import android.graphics.Bitmap;

import java.util.ArrayList;

/**
 * Shared state of the screens. pageBitmaps holds the preview pages the last render produced.
 */
public class BitmapCache {
    public static ArrayList<Bitmap> pageBitmaps = new ArrayList<>();
}
