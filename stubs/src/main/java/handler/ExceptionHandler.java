// Stand-in for kotlin.internal.PlatformImplementations (Kotlin standard library), under the project
// name handler.ExceptionHandler: suppress(cause, exception) = addSuppressed, through reflection where the
// platform's Throwable may lack it; platform subclasses call it directly.
package handler;

import java.lang.reflect.Method;

public class ExceptionHandler {
    public ExceptionHandler() {
    }

    public void suppress(Throwable cause, Throwable exception) {
        try {
            Method addSuppressed = Throwable.class.getMethod("addSuppressed", Throwable.class);
            addSuppressed.invoke(cause, exception);
        } catch (ReflectiveOperationException ignored) {
            // the platform cannot record suppressed exceptions
        }
    }
}
