// Stand-in for androidx.core.content.res.ResourcesCompat (AndroidX core), under the project name
// app.color.ResourceCache: its FontCallback, told when a font has loaded or failed.
package app.color;

import android.graphics.Typeface;

public final class ResourceCache {
    private ResourceCache() {
    }

    public abstract static class FontResultCallback {
        public abstract void onFontLoaded(Typeface typeface);

        public abstract void onFontRequestFailed(int reason);
    }
}
