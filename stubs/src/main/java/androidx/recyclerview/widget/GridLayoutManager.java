// Stand-in for androidx.recyclerview.widget.GridLayoutManager (AndroidX recyclerview): a
// LinearLayoutManager that puts spanCount items side by side across the scroll direction.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    private final int spans;

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        if (spanCount < 1) {
            throw new IllegalArgumentException("Span count should be at least 1. Provided " + spanCount);
        }
        this.spans = spanCount;
    }

    @Override
    int spanCount() {
        return spans;
    }
}
