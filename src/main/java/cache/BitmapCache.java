package cache;

import android.graphics.Bitmap;
import android.widget.RelativeLayout;

import java.util.ArrayList;

/**
 * Shared state of the screens. pageBitmaps holds the preview pages the last render produced.
 */
public class BitmapCache {
    public static ArrayList<Bitmap> pageBitmaps = new ArrayList<>();
    /** The full-screen overlay of MainActivity (launcherActivityDialogLayout): terms, delete and download dialogs. */
    public static RelativeLayout dialogLayout;
    /** Key of the details form on screen; onActivityResult puts a cropped picture into that form. */
    public static String currentScreen;
}
