// Stand-in for androidx.core.graphics.TypefaceCompat (AndroidX core), under the project name
// typeface.TypefaceLoader: its adapter from a font request to a ResourcesCompat font callback.
package typeface;

import app.color.ResourcesCompat;
import shape.EdgeTreatment;

public final class TypefaceLoader {
    private TypefaceLoader() {
    }

    /** The request callback (typed EdgeTreatment by the code) that passes results to pendingCallback. */
    public static class FontRequestHandler extends EdgeTreatment {
        public ResourcesCompat.FontResultCallback pendingCallback;

        public FontRequestHandler(ResourcesCompat.FontResultCallback callback) {
            this.pendingCallback = callback;
        }
    }
}
