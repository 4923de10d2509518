package ui.listeners;

import android.view.View;
import android.view.ViewGroup;

/** A status message shown in a parent view; ClickDispatcher (action 1) dismisses it. */
public class StatusPanel {
    public View view;

    /** Takes the message view out of its parent. */
    public void dismiss() {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
