// Stand-in for androidx.fragment.app.FragmentPagerAdapter (AndroidX fragment, obfuscated name b0_2):
// a pager adapter over a fragment manager; the subclass says how many pages there are and which
// fragment each page is; each fragment is made once and its view attached into the page.
package androidx.fragment.app;

import android.util.SparseArray;
import android.view.ViewGroup;

public abstract class b0_2 {
    private final w_2 manager;
    private final SparseArray<Fragment> fragments = new SparseArray<>();

    public b0_2(w_2 fm) {
        this.manager = fm;
    }

    public abstract int getCount();

    public abstract Fragment getItem(int position);

    /** Attaches the page's fragment (made on first use) with its view inside container. */
    public void instantiateItem(ViewGroup container, int position) {
        Fragment fragment = fragments.get(position);
        if (fragment == null) {
            fragment = getItem(position);
            fragments.put(position, fragment);
        }
        manager.attach(fragment, container);
    }

    /** Detaches the page's fragment view from container; the fragment is kept for later. */
    public void destroyItem(ViewGroup container, int position) {
        manager.detachView(container);
    }
}
