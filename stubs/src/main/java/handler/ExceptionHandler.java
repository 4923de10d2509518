// Stand-in for kotlin.internal.PlatformImplementations (Kotlin standard library), under the project
// name handler.ExceptionHandler: suppress(cause, exception) = addSuppressed, made by the platform subclass.
package handler;

public abstract class ExceptionHandler {
    public abstract void suppress(Throwable cause, Throwable exception);
}
