// Stand-in for androidx.core.view.ViewCompat (AndroidX core), under the project name
// view.ViewCompat: per-view properties, and whether a view is attached to a window.
package view;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewCompat {
    private ViewCompat() {
    }

    public static final WeakHashMap<View, ViewPropertyStore> viewProperties = new WeakHashMap<>();

    public static final class LayoutRequestedCheck {
        private LayoutRequestedCheck() {
        }

        public static boolean isAttached(View view) {
            return view.isAttachedToWindow();
        }
    }
}
