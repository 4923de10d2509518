// Stand-in for androidx.fragment.app.Fragment (AndroidX fragment): a piece of UI that the manager
// (w_2) attaches to its host activity: onCreate, then onCreateView, the view placed in a container.
package androidx.fragment.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    /** The host (FragmentHostCallback) once attached; its b is the activity. */
    public t u;

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onDetach() {
    }
}
