// Stand-in for androidx.recyclerview.widget.LinearLayoutManager (AndroidX recyclerview): lays the
// RecyclerView's items in one column (VERTICAL) or one row (HORIZONTAL); i1(int) = setOrientation.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    int orientation = VERTICAL;
    RecyclerView recyclerView;

    public LinearLayoutManager(Context context) {
    }

    public void i1(int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("invalid orientation:" + orientation);
        }
        this.orientation = orientation;
        if (recyclerView != null) {
            recyclerView.arrange();
        }
    }

    /** Items across the scroll direction: one for a plain list. */
    int spanCount() {
        return 1;
    }
}
