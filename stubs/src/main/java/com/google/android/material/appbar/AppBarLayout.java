// Stand-in for com.google.android.material.appbar.AppBarLayout (Material Components): a vertical bar
// layout; AppBarLayout.c is its LayoutParams (full width, given height).
package com.google.android.material.appbar;

import android.content.Context;
import android.widget.LinearLayout;

public class AppBarLayout extends LinearLayout {

    public AppBarLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public static class c extends LinearLayout.LayoutParams {
        public c(int height) {
            super(MATCH_PARENT, height);
        }
    }
}
