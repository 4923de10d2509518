/*
 * Handles a tap by decoding a fixed encoded string with PdfExporter.decode and opening the
 * resulting URI through an ACTION_VIEW intent. The string is the same one RatingLinkClickListener
 * decodes, so both open one target.
 */
package e3;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import export.PdfExporter;

public final class MoreAppsLinkClickListener implements View.OnClickListener {
    public final MenuFragment fragment;
    public MoreAppsLinkClickListener(MenuFragment fragment) { this.fragment = fragment; }
    @Override
    public final void onClick(View v) {
        try {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(PdfExporter.decode("jc5ClPMBXLvK8WGcf0cqcM1DkgCed4Buinz71xJvs/5W7EpY4CXmiJ3ZO9KF++uqjzNoc0rOjce+1sKtgoZr/ktt0xXC+TNBDOOJqaWESlgIVaGvT7r9b9DiKMY0lMCc8g8YRU8fOEIFTdWLCeFOisQtGk9VmX6nV+BOuhVFhF4=")));
            fragment.activity.startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
