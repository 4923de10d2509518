/*
 * Holds a progress value and two flags read from layout attributes. setProgress records the value
 * and, when c is positive, fills h with the result of e for each entry of b and publishes that
 * array as resolvedViews. When c is zero it walks the parent's children instead. i reads the two
 * flags when an attribute set is supplied.
 */
package app.motion;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.a_2;

import listeners.MotionProgressListener;
import res.Styleable;

public final class MotionProgressHelper extends a_2 implements MotionProgressListener {
    /**
     * Refers to the same array as h after each call of setProgress with a positive c.
     */
    public View[] resolvedViews;
    public boolean invertOrder;
    public float progress;
    public boolean useCloseRect;

    @Override
    public final void onEnd() {
    }

    @Override
    public final void onStart() {
    }

    public float getProgress() {
        return this.progress;
    }

    /**
     * Stores progress first. When c is above zero, the parent must be a ConstraintLayout or the
     * cast throws ClassCastException. h is reallocated only when it is null or its length differs
     * from c, so the array is reused across calls.
     */
    public void setProgress(float progress){
        this.progress = progress;
        int count = c;
        if (count > 0) {
            ConstraintLayout constraintLayout = (ConstraintLayout) getParent();
            View[] viewArr = this.h;
            if (viewArr == null || viewArr.length != count) {
                this.h = new View[count];
            }
            // Resolve the referenced ids to views of the parent layout.
            for (int i = 0; i < c; i++) {
                this.h[i] = constraintLayout.e(this.b[i]);
            }
            this.resolvedViews = this.h;
            for (int i = 0; i < c; i++) {
                View view = this.resolvedViews[i];
            }
            return;
        }
        // With c at zero, the parent only needs to be a ViewGroup. Each child is checked for being
        // a MotionProgressHelper.
        ViewGroup viewGroup = (ViewGroup) getParent();
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = viewGroup.getChildAt(i);
            if (childAt instanceof MotionProgressHelper) {
            }
        }
    }

    @Override // androidx.constraintlayout.widget.a_2
    public final void i(AttributeSet attributeSet) {
        super.i(attributeSet);
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, Styleable.PROGRESS_HELPER_ATTRS);
            int indexCount = obtainStyledAttributes.getIndexCount();
            for (int i = 0; i < indexCount; i++) {
                int index = obtainStyledAttributes.getIndex(i);
                if (index == 1) {
                    this.useCloseRect = obtainStyledAttributes.getBoolean(index, this.useCloseRect);
                } else if (index == 0) {
                    this.invertOrder = obtainStyledAttributes.getBoolean(index, this.invertOrder);
                }
            }
            obtainStyledAttributes.recycle();
        }
    }

    protected MotionProgressHelper(Context context) {
        super(context);
    }
}
