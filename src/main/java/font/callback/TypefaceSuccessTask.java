/*
 * Delivers a loaded typeface on whichever thread it is posted to, passing it to the handler's
 * pending callback when one is set.
 */
package font.callback;

import android.graphics.Typeface;

import app.color.ResourcesCompat;

import shape.EdgeTreatment;

import typeface.TypefaceLoader;

public final class TypefaceSuccessTask implements Runnable {
   public final EdgeTreatment callback;
   public final Typeface typeface;

   public TypefaceSuccessTask(EdgeTreatment callback, Typeface typeface) {
      this.callback = callback;
      this.typeface = typeface;
   }

   @Override
   public final void run() {
      EdgeTreatment callback = this.callback;
      Typeface typeface = this.typeface;
      // As in the failure task, this cast needs the callback to be a FontRequestHandler.
      TypefaceLoader.FontRequestHandler handler = (TypefaceLoader.FontRequestHandler)callback;
      ResourcesCompat.FontResultCallback pending = handler.pendingCallback;
      // A null pending callback means the typeface is discarded.
      if (pending != null) {
         pending.onFontLoaded(typeface);
      }

   }
}
