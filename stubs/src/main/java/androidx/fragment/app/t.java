// Stand-in for androidx.fragment.app.FragmentHostCallback (AndroidX fragment, obfuscated name t):
// the host that attached fragments see; b is the host activity.
package androidx.fragment.app;

import android.app.Activity;

public class t {
    public final Activity b;

    public t(Activity activity) {
        this.b = activity;
    }
}
