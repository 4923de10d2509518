// Stand-in for androidx.core.provider.FontRequestWorker.TypefaceResult (AndroidX core), under the
// project name font.request.FontRequestResult: a loaded typeface (resultCode 0) or a failure code.
package font.request;

import android.graphics.Typeface;

public final class FontRequestResult {
    public final Typeface typeface;
    public final int resultCode;

    public FontRequestResult(Typeface typeface) {
        this.typeface = typeface;
        this.resultCode = 0;
    }

    public FontRequestResult(int resultCode) {
        this.typeface = null;
        this.resultCode = resultCode;
    }
}
