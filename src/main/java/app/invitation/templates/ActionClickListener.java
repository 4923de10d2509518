/*
 * A click listener whose fixed integer code picks a branch in onClick, and every branch, the
 * default included, calls MainActivity.instance.navigateBack(), so each instance returns the user
 * to the previous screen whatever its code. The five shared constants hold codes 0 to 4, letting
 * views reuse one listener rather than allocate their own.
 */
package app.invitation.templates;

import android.view.View;

import com.alvaria.invitationcard.invitationmaker.MainActivity;

public final class ActionClickListener implements View.OnClickListener {
    public static final ActionClickListener ZERO = new ActionClickListener(0);
    public static final ActionClickListener ONE = new ActionClickListener(1);
    public static final ActionClickListener TWO = new ActionClickListener(2);
    public static final ActionClickListener THREE = new ActionClickListener(3);
    public static final ActionClickListener FOUR = new ActionClickListener(4);

    public final int action;

    public ActionClickListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                MainActivity.instance.navigateBack();
                break;
            case 1:
                MainActivity.instance.navigateBack();
                break;
            case 2:
                MainActivity.instance.navigateBack();
                break;
            case 3:
                MainActivity.instance.navigateBack();
                break;
            default:
                MainActivity.instance.navigateBack();
        }
    }
}
