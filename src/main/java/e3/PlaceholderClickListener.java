/*
 * Click listener whose onClick ignores the view and does nothing.
 */
package e3;

import android.view.View;

public final class PlaceholderClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        // Does nothing.
    }
}
