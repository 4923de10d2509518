// Stand-in for com.google.android.material.sidesheet.SideSheetBehavior (Material Components): the
// state of a side sheet (3 expanded, 5 hidden; 1 dragging, 2 settling) and its sheet view (viewRef);
// startSettling moves the sheet to the state's place at the parent's right edge.
package com.google.android.material.sidesheet;

import android.view.View;

import java.lang.ref.Reference;

public class SideSheetBehavior {
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_HIDDEN = 5;

    public Reference<View> viewRef;
    private int state = STATE_HIDDEN;

    public SideSheetBehavior() {
    }

    public int getState() {
        return state;
    }

    public void setStateInternal(int newState) {
        state = newState;
    }

    /** Moves the sheet to the left edge of the given state (expanded: inside the right edge, hidden: beyond it). */
    public void startSettling(View child, int targetState) {
        View parent = (View) child.getParent();
        int parentWidth = parent == null ? child.getRight() : parent.getWidth();
        int left = targetState == STATE_EXPANDED ? parentWidth - child.getWidth() : parentWidth;
        child.offsetLeftAndRight(left - child.getLeft());
        setStateInternal(targetState);
    }
}
