/*
 * Handles the open button of the download overlay. It reads the saved PDF download path from
 * preferences, passes it to AppUtils.openFile together with MainActivity.instance and the stored
 * context, and then hides the overlay layout.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import app.text.AppUtils;
import app.text.PrefsManager;

import com.alvaria.invitationcard.invitationmaker.MainActivity;
import com.alvaria.invitationcard.invitationmaker.R;

public final class DownloadClickListener implements View.OnClickListener {
    public final int mode;
    public final Context context;
    public final RelativeLayout layout;

    public DownloadClickListener(Context context, RelativeLayout layout, int mode) {
        this.mode    = mode;
        this.context = context;
        this.layout  = layout;
    }

    @Override
    public final void onClick(View view) {
        // Every mode runs the same steps; case 0 and default differ only in their label.
        switch (mode) {
            case 0: {
                PrefsManager prefsManager = PrefsManager.getInstance2();
                // The path falls back to the value from getDefault when no preference has been
                // stored.
                String string = prefsManager.prefs.getString(prefsManager.context.getString(R.string.pref_download_pdf_path), (String)prefsManager.getDefault(R.string.pref_download_pdf_path));
                MainActivity.ActionHandler actionHandler = MainActivity.handlerInstance;
                AppUtils.openFile(string, MainActivity.instance, context);
                // Hiding happens after openFile returns, and only when the layout is non-null and
                // visible. A null layout leaves the overlay as it is.
                if (layout != null && layout.getVisibility() == View.VISIBLE) {
                    layout.setVisibility(View.GONE);
                }
                break;
            }

            default: {
                PrefsManager prefsManager = PrefsManager.getInstance2();
                String string = prefsManager.prefs.getString(prefsManager.context.getString(R.string.pref_download_pdf_path), (String)prefsManager.getDefault(R.string.pref_download_pdf_path));
                MainActivity.ActionHandler actionHandler = MainActivity.handlerInstance;
                AppUtils.openFile(string, MainActivity.instance, context);
                if (layout != null && layout.getVisibility() == View.VISIBLE) {
                    layout.setVisibility(View.GONE);
                }
                break;
            }
        }
    }

}
