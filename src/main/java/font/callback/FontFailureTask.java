/*
 * Delivers a failed font request on whichever thread it is posted to, passing the result code to
 * the handler's pending callback if one is set.
 */
package font.callback;

import app.color.ResourcesCompat;

import shape.EdgeTreatment;

import typeface.TypefaceLoader;

public final class FontFailureTask implements Runnable {
   public final EdgeTreatment callback;
   public final int resultCode;

   public FontFailureTask(EdgeTreatment callback, int resultCode) {
      this.callback = callback;
      this.resultCode = resultCode;
   }

   @Override
   public final void run() {
      EdgeTreatment callback = this.callback;
      int resultCode = this.resultCode;
      // The callback must be a TypefaceLoader.FontRequestHandler; any other EdgeTreatment throws
      // ClassCastException.
      TypefaceLoader.FontRequestHandler handler = (TypefaceLoader.FontRequestHandler)callback;
      ResourcesCompat.FontResultCallback pending = handler.pendingCallback;
      // With no pending callback the failure is dropped.
      if (pending != null) {
         pending.onFontRequestFailed(resultCode);
      }

   }
}
