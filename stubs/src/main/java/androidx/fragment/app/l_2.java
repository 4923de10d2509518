// Stand-in for androidx.fragment.app.DialogFragment (AndroidX fragment, obfuscated name l_2):
// a0() (onCreateDialog) builds the dialog, showDialog(w_2) attaches to the manager's host and shows it.
package androidx.fragment.app;

import android.app.Dialog;

public class l_2 extends Fragment {
    public Dialog a0() {
        return new Dialog(u.b);
    }

    public void showDialog(w_2 manager) {
        manager.attachHost(this);
        a0().show();
    }
}
