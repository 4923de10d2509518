/*
 * Handles a tap by decoding a fixed encoded string with PdfExporter.decode, parsing the result as
 * a URI and asking the fragment's activity to open it through an ACTION_VIEW intent.
 */
package e3;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import export.PdfExporter;

public final class TermsLinkClickListener implements View.OnClickListener {
    public final MenuFragment fragment;
    public TermsLinkClickListener(MenuFragment fragment) { this.fragment = fragment; }
    @Override
    public final void onClick(View v) {
        try {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(PdfExporter.decode("NnIUJEF7eePRIO9CQ3Uz3o4EuMEW79XNHf2jCp7bx6xl3xROeixgMrzcwCZpbaSyDA2VN8AQnAhgbZon6ypdH/EaV3l0Ly6y0dPNx6cELA1ihTwEwKKXb60lOs0DPFSVYBp0AjVkAQdUmbF9EDdUxx9eV84znhxZ9PAy+IDLZ5M=")));
            fragment.activity.startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
