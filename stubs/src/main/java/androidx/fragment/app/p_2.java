// Stand-in for androidx.fragment.app.FragmentActivity (AndroidX fragment, obfuscated name p_2):
// an activity (on the first commit's lifecycle activity) that owns a fragment manager.
package androidx.fragment.app;

import app.main.LifecycleActivity;

public class p_2 extends LifecycleActivity {
    private final w_2 fragments = new w_2(this);

    /** The manager of this activity's fragments (getSupportFragmentManager). */
    public w_2 fragmentManager() {
        return fragments;
    }

    @Override
    protected void onDestroy() {
        fragments.dispatchDestroy();
        super.onDestroy();
    }
}
