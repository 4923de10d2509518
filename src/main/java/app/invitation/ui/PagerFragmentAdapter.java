package app.invitation.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.b0_2;
import androidx.fragment.app.w_2;

import e3.MenuFragment;
import e3.PdfListFragment;
import e3.TemplateListFragment;

/**
 * Pager adapter of MainActivity's three pages: 0 Settings, 1 Templates, 2 Downloads.
 */
public final class PagerFragmentAdapter extends b0_2 {

    /**
     * @param fm the manager handed to the base adapter
     */
    public PagerFragmentAdapter(w_2 fm) {
        // Only forwards fm to the superclass constructor.
        super(fm);
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new MenuFragment();
            case 1:
                return new TemplateListFragment();
            default:
                return new PdfListFragment();
        }
    }
}
