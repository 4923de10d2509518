// Stand-in for com.google.android.material.sidesheet.SideSheetBehavior (Material Components): the
// sheet view of a side sheet (viewRef); startSettling moves the sheet to the state's place at the
// parent's right edge (3 expanded: inside it, otherwise beyond it). setStateInternal records a state
// nothing reads back, so it keeps nothing.
package com.google.android.material.sidesheet;

import android.view.View;

import java.lang.ref.Reference;

public class SideSheetBehavior {
    public static final int STATE_EXPANDED = 3;

    public Reference<View> viewRef;

    public void setStateInternal(int newState) {
    }

    /** Moves the sheet to the left edge of the given state (expanded: inside the right edge, other states: beyond it). */
    public void startSettling(View child, int targetState) {
        View parent = (View) child.getParent();
        int parentWidth = parent == null ? child.getRight() : parent.getWidth();
        int left = targetState == STATE_EXPANDED ? parentWidth - child.getWidth() : parentWidth;
        child.offsetLeftAndRight(left - child.getLeft());
    }
}
