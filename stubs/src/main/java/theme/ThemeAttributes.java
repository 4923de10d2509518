// Stand-in for com.google.android.material.resources.MaterialAttributes (Material Components), under
// the project name theme.ThemeAttributes: a boolean from the theme.
package theme;

import android.content.Context;
import android.util.TypedValue;

public final class ThemeAttributes {
    private ThemeAttributes() {
    }

    public static boolean resolveBoolean(Context context, int attr, boolean defaultValue) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true) && value.type == TypedValue.TYPE_INT_BOOLEAN) {
            return value.data != 0;
        }
        return defaultValue;
    }
}
