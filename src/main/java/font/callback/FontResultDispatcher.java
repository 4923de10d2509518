/*
 * Turns a font request result into a posted task. A success sends the typeface to
 * TypefaceSuccessTask and any other result sends the code to FontFailureTask, both run on the
 * given Handler's thread.
 */
package font.callback;

import android.graphics.Typeface;
import android.os.Handler;

import font.request.FontRequestResult;

import shape.EdgeTreatment;

public final class FontResultDispatcher {
   public final EdgeTreatment callback;
   public final Handler handler;

   public final void dispatchResult(FontRequestResult result) {
      boolean succeeded;
      // Only result code 0 counts as success; every nonzero code, negative or positive, takes the
      // failure path.
      if (result.resultCode == 0) {
         succeeded = true;
      } else {
         succeeded = false;
      }

      if (succeeded) {
         Typeface typeface = result.typeface;
         EdgeTreatment callback = this.callback;
         // Posting rather than calling directly runs the callback on the handler's looper thread,
         // after its current work.
         this.handler.post(new TypefaceSuccessTask(callback, typeface));
      } else {
         int resultCode = result.resultCode;
         EdgeTreatment callback = this.callback;
         this.handler.post(new FontFailureTask(callback, resultCode));
      }

   }

   public FontResultDispatcher(EdgeTreatment callback, Handler handler) {
      this.callback = callback;
      this.handler = handler;
   }
}
