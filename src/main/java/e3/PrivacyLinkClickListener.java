/*
 * Handles a tap by decoding a fixed encoded string with PdfExporter.decode, parsing the result as
 * a URI and asking the fragment's activity to open it through an ACTION_VIEW intent.
 */
package e3;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import export.PdfExporter;

public final class PrivacyLinkClickListener implements View.OnClickListener {
    public final MenuFragment fragment;
    public PrivacyLinkClickListener(MenuFragment fragment) { this.fragment = fragment; }
    @Override
    public final void onClick(View v) {
        try {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(PdfExporter.decode("jAbV6QzChngj/K/Kb+zlRF3p6SlJI4sTA4JXcBGbLBTUvOmbLVHZKMi9FHzX8rM80DV3U+EA2IBZXACA1fOARCaRr3zP4+ZxgdW/GWJURJJtW29hvzyjclo/+zpdhqxlCxx4wACjOzHLMEs/xdVzPT+Xas/B9MYfhPsgX+q//8c=")));
            fragment.activity.startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
