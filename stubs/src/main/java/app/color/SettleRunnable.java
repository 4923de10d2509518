// Stand-in for the merged lambda class of Material's SideSheetBehavior, under the project name
// app.color.SettleRunnable: kind 1 settles the behaviour's sheet view into the given state.
package app.color;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SettleRunnable implements Runnable {
    private final SideSheetBehavior behavior;
    private final int state;
    private final int kind;

    public SettleRunnable(SideSheetBehavior behavior, int state, int kind) {
        this.behavior = behavior;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            View child = behavior.viewRef == null ? null : behavior.viewRef.get();
            if (child != null) {
                behavior.startSettling(child, state);
            }
        }
    }
}
