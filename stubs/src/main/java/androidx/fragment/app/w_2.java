// Stand-in for androidx.fragment.app.FragmentManager (AndroidX fragment, obfuscated name w_2):
// owned by a p_2 activity; attaches fragments (onCreate once, then onCreateView into a container),
// detaches their views, and detaches the fragments when the activity is destroyed.
package androidx.fragment.app;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class w_2 {
    private final t host;
    private final List<Fragment> added = new ArrayList<>();

    public w_2(Activity activity) {
        this.host = new t(activity);
    }

    /** Attaches the fragment to the host (onCreate the first time) and puts its view in container. */
    public void attach(Fragment fragment, ViewGroup container) {
        if (fragment.u == null) {
            fragment.u = host;
            added.add(fragment);
            fragment.onCreate(null);
        }
        View view = fragment.onCreateView(LayoutInflater.from(host.b), container, null);
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view);
        }
    }

    /** Removes the fragment's view from container; the fragment stays created. */
    public void detachView(ViewGroup container) {
        container.removeAllViews();
    }

    /** Sets the host of a fragment that is shown outside a container (a dialog fragment). */
    void attachHost(Fragment fragment) {
        if (fragment.u == null) {
            fragment.u = host;
            added.add(fragment);
        }
    }

    /** The host activity is being destroyed: every fragment is detached from it. */
    public void dispatchDestroy() {
        for (Fragment fragment : new ArrayList<>(added)) {
            fragment.onDetach();
            fragment.u = null;
        }
        added.clear();
    }
}
