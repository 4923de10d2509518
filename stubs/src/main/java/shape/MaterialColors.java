// Stand-in for com.google.android.material.color.MaterialColors (Material Components), in the
// project package shape: a colour from the theme, and colour layering.
package shape;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

public final class MaterialColors {
    private MaterialColors() {
    }

    /** The colour the theme gives attr, or defaultValue when the theme has none. */
    public static int resolveColor(Context context, int attr, int defaultValue) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return defaultValue;
        }
        if (value.resourceId != 0) {
            return context.getColor(value.resourceId);
        }
        return value.data;
    }

    /** overlay at alpha(overlay)*fraction composited over background. */
    public static int blendColors(int background, int overlay, float fraction) {
        int alpha = Math.round(Color.alpha(overlay) * fraction);
        return z.a_2.b(z.a_2.e(overlay, alpha), background);
    }
}
