package util.suppression;

import handler.ExceptionHandler;

public class SuppressingExceptionHandler extends ExceptionHandler {
   /**
    * Attaches exception to cause as a suppressed throwable.
    */
   @Override
   public final void suppress(Throwable cause, Throwable exception) {
      cause.addSuppressed(exception);
   }
}
