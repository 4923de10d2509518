package app.invitation.ui;

import androidx.fragment.app.b0_2;
import androidx.fragment.app.w_2;

/**
 * Pager adapter that adds nothing to {@link androidx.fragment.app.b0_2}.
 */
public final class PagerFragmentAdapter extends b0_2 {

    /**
     * @param fm the manager handed to the base adapter
     */
    public PagerFragmentAdapter(w_2 fm) {
        // Only forwards fm to the superclass constructor; this class adds no behaviour of its own.
        super(fm);
    }
}
