// Stands in for y.f_2.a_2, the shrunk name of AndroidX core's ResourcesCompat (drawable loading
// with a theme; its per-thread TypedValue cache).
package y.f_2;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

public final class a_2 {
    private a_2() {
    }

    /** Per-thread TypedValue scratch (ResourcesCompat.sTempTypedValue). */
    public static final ThreadLocal<TypedValue> typedValueCache = new ThreadLocal<>();

    /** ResourcesCompat.getDrawable(Resources, int, Theme). */
    public static Drawable a(Resources resources, int id, Resources.Theme theme) {
        return resources.getDrawable(id, theme);
    }
}
