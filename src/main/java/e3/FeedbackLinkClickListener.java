/*
 * Handles a tap by decoding a fixed encoded string with PdfExporter.decode, parsing the result as
 * a URI and asking the fragment's activity to open it through an ACTION_VIEW intent.
 */
package e3;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import export.PdfExporter;

public final class FeedbackLinkClickListener implements View.OnClickListener {
    public final MenuFragment fragment;
    public FeedbackLinkClickListener(MenuFragment fragment) { this.fragment = fragment; }
    @Override
    public final void onClick(View v) {
        try {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(PdfExporter.decode("Kriydj+Xg4NiYWpkfhZuZ1dvhEOQHpLob0vm/SwBcYq67Fj3QkN/e8AJkquUgpckpEnVZZ72msUWMWix1SNkqK0jUjklIhJKF5p9OmR7MruEczBiEst8caUvC+v9eTXDePKezD8xOJ4ZVR8bdmOKRdwItiQnH5jKukIa5m1vqlM=")));
            fragment.activity.startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
