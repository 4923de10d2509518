/*
 * Records one throwable as suppressed by another through Throwable.addSuppressed.
 */
package util.suppression;

import kotlin.internal.PlatformImplementations;

public class SuppressingExceptionHandler extends PlatformImplementations {
   @Override
   public final void addSuppressed(Throwable cause, Throwable exception) {
      cause.addSuppressed(exception);
   }
}
