/*
 * Handles the second button of the download overlay. It hides the given layout, pops
 * MainActivity's navigation stack until it is empty, and then moves the view pager to page index
 * 2.
 */
package app.ui.dialog;

import android.view.View;
import android.widget.RelativeLayout;

import com.alvaria.invitationcard.invitationmaker.MainActivity;

public final class TabSwitchClickListener implements View.OnClickListener {

    public final int mode;


    public final RelativeLayout layout;


    public TabSwitchClickListener(RelativeLayout layout, int mode) {
        this.mode   = mode;
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        // The mode 0 case and the default case run identical steps.
        switch (mode) {
            case 0: {
                // Nothing happens unless the layout is non-null and visible, so a repeated click
                // after hiding does not navigate again.
                if (layout != null && layout.getVisibility() == View.VISIBLE) {
                    layout.setVisibility(View.GONE);
                    // Loops until navigationStack is empty, so navigateBack must shrink the stack on each
                    // call or this never ends.
                    while (true) {
                        MainActivity.ActionHandler actionHandler = MainActivity.handlerInstance;
                        if (MainActivity.instance.navigationStack.isEmpty()) break;
                        MainActivity.instance.navigateBack();
                    }
                    // Index 2 is the third page. It is set only after the stack is empty, so the
                    // pager change is the last step.
                    MainActivity.instance.viewPager.setCurrentItem(2);
                }
                break;
            }
            default:{
                if (layout != null && layout.getVisibility() == View.VISIBLE) {
                    layout.setVisibility(View.GONE);
                    while (true) {
                        MainActivity.ActionHandler actionHandler = MainActivity.handlerInstance;
                        if (MainActivity.instance.navigationStack.isEmpty()) break;
                        MainActivity.instance.navigateBack();
                    }
                    MainActivity.instance.viewPager.setCurrentItem(2);
                }
                break;
            }
        }
    }

}
