// Stand-in for androidx.core.content.res.ResourcesCompat (AndroidX core), in the project package
// app.color: its FontCallback, told when a font has loaded or failed; drawable loading
// with a theme and its per-thread TypedValue cache.
package app.color;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

public final class ResourcesCompat {
    private ResourcesCompat() {
    }

    /** Per-thread TypedValue scratch (ResourcesCompat.sTempTypedValue). */
    public static final ThreadLocal<TypedValue> typedValueCache = new ThreadLocal<>();

    /** ResourcesCompat.getDrawable(Resources, int, Theme). */
    public static final class DrawableLoader {
        private DrawableLoader() {
        }

        public static Drawable getDrawable(Resources resources, int id, Resources.Theme theme) {
            return resources.getDrawable(id, theme);
        }
    }

    public abstract static class FontResultCallback {
        public abstract void onFontLoaded(Typeface typeface);

        public abstract void onFontRequestFailed(int reason);
    }
}
