// Stand-in for androidx.constraintlayout.widget.ConstraintLayout (AndroidX constraintlayout): a
// layout of children found by id; e(int) = getViewById. Children are laid out as in a FrameLayout.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class ConstraintLayout extends FrameLayout {

    public ConstraintLayout(Context context) {
        super(context);
    }

    /** The child with this id, or null. */
    public View e(int id) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getId() == id) {
                return getChildAt(i);
            }
        }
        return null;
    }
}
