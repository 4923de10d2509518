/*
 * Click listener whose onClick ignores the view and does nothing.
 */
package e3;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(final View view) {
        // Does nothing.
    }
}
