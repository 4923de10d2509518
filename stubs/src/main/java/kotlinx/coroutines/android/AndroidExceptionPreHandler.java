// Stand-in for kotlinx.coroutines.android.AndroidExceptionPreHandler (kotlinx-coroutines-android):
// hands an uncaught coroutine exception to the platform's uncaught-exception pre-handler (which logs
// it) when the platform has one (API 28+).
package kotlinx.coroutines.android;

import java.lang.reflect.Method;

import coroutines.ServiceProvider;

public final class AndroidExceptionPreHandler implements ServiceProvider {

    @Override
    public void handleException(Throwable exception) {
        Thread.UncaughtExceptionHandler preHandler = null;
        try {
            Method getter = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
            preHandler = (Thread.UncaughtExceptionHandler) getter.invoke(null);
        } catch (ReflectiveOperationException | RuntimeException ignored) {
            // no pre-handler on this platform
        }
        if (preHandler != null) {
            preHandler.uncaughtException(Thread.currentThread(), exception);
        }
    }
}
